/*
 * Holds a count as a value type, so equal counts compare equal.
 */
package items

data class CountModel(val count: Int)

package app.pattern

/**
 * One dot of the 3x3 pattern grid.
 */
data class PatternPoint(val row: Int, val column: Int)

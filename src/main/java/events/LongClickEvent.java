/*
 * Has no fields; posting it is the entire signal.
 */
package events;

public class LongClickEvent {
}

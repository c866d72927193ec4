/*
 * Holds no data; receiving this type is the whole signal.
 */
package events;

public class DataChangedEvent {
}

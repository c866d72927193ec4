/*
 * An empty marker event whose type is the only content.
 */
package events;

public class MovedFilesEvent {
}

/*
 * Carries nothing; subscribers react to its type alone.
 */
package events;

public class HideFinishedEvent {
}

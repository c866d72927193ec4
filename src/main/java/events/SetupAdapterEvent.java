/*
 * Carries no fields; the type itself is the signal.
 */
package events;

public class SetupAdapterEvent {
}

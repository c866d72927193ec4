/*
 * Empty event class; subscribers act on its type only.
 */
package events;

public class SettingsChangedEvent {
}

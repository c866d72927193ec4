/*
 * Holds no data; its arrival alone is the message.
 */
package events;

public class ReloadAdapterEvent {
}

package core;

/**
 * Hears of values of type T.
 */
public interface Listener<T> {
}

package core;

/**
 * A store of values of type T.
 */
public abstract class Store<T> {
}

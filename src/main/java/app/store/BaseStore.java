/*
 * Abstract generic base tying Store and Listener to one shared element type, adding no members
 * itself.
 */
package app.store;

import core.Store;
import core.Listener;

public abstract class BaseStore<T> extends Store<T> implements Listener<T> {

}

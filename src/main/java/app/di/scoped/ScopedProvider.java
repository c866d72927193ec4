package app.di.scoped;

import inject.Provider;

/**
 * A {@link Provider} for scoped bindings.
 *
 * @param <T> the type that is provided.
 */
public interface ScopedProvider<T> extends Provider<T> {}

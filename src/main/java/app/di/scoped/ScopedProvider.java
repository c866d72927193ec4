package app.di.scoped;

import javax.inject.Provider;

/**
 * A {@link Provider} for scoped bindings.
 *
 * @param <T> the type that is provided.
 */
public interface ScopedProvider<T> extends Provider<T> {}

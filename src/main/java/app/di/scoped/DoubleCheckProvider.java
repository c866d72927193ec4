/*
 * Wraps a provider so that its value is fetched once and then cached, using double-checked locking
 * on the volatile instance field. The static of method returns an existing wrapper unchanged
 * rather than wrapping it again. The get method fills the cache and then drops the delegate, and
 * reconcileInstance rejects a recursive fetch that returned a different object.
 */
package app.di.scoped;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T> {
   /**
    * Sentinel for "nothing cached yet", compared by identity, so a null result from the delegate
    * is still cached as a real value.
    */
   public static final Object UNINITIALIZED = new Object();
   public volatile Provider<T> delegate;
   public volatile Object instance = UNINITIALIZED;

   public DoubleCheckProvider(Provider<T> delegate) {
      this.delegate = delegate;
   }

   public static <P extends Provider<T>, T> Provider<T> of(P provider) {
      Preconditions.checkNotNull(provider);
      if (provider instanceof DoubleCheckProvider) {
         return provider;
      }
      return new DoubleCheckProvider<>(provider);
   }

   @Override
   public T get() {
      // Double-checked locking: the delegate is invoked at most once
      Object result = this.instance;
      if (result == UNINITIALIZED) {
         synchronized(this) {
            result = this.instance;
            if (result == UNINITIALIZED) {
               result = this.delegate.get();
               // If delegate.get() re-entered get() on this same provider, instance may already
               // hold a value here, so it is reconciled rather than simply overwritten.
               this.instance = reconcileInstance(this.instance, result);
               // Once instance is set, later calls never reach the delegate, so the reference to
               // it is released.
               this.delegate = null;
            }
         }
      }

      return (T)result;
   }

   public static Object reconcileInstance(Object currentInstance, Object newInstance) {
      // Passes when nothing was cached or the same object came back; two different objects mean a
      // recursive fetch disagreed, which throws.
      if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
         throw new IllegalStateException(
                 "Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency."
         );
      } else {
         return newInstance;
      }
   }
}

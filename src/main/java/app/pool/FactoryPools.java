package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import androidx.core.util.Pools.Pool;

import java.util.ArrayList;
import java.util.List;

/** Provides factory methods for pools with different modes of behavior. */
public final class FactoryPools {
  /**
   * One shared instance serves every type, because reset never touches its argument.
   */
  @NonNull
  public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object object) {
      // do nothing.
    }
  };

  /**
   * Interface for {@link Pool} items whose recycled state is tracked while they move in and out
   * of a pool.
   */
  public interface Poolable {

    /**
     * Returns an {@link StateVerifier} instance that is marked as recycled or not recycled when
     * the item is released to or acquired from the pool.
     */
    @NonNull
    StateVerifier getStateVerifier();
  }

  /** Allows for creating new instances of {@link T}. */
  public interface Factory<T> {
    T create();
  }

  /** Allows for resetting state of {@link T} before it is returned to the pool. */
  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  /**
   * Returns a new pool of a bounded size that will create empty Lists if not enough Lists are
   * available when {@link Pool#acquire()} is called, and clears Lists when they are released.
   *
   * @param maxPoolSize The maximum size of the pool.
   * @param <T>        The type of data contained by the pooled lists.
   */
  @NonNull
  public static <T> Pool<List<T>> createListPool(int maxPoolSize) {
    // Lists are cleared on release, so an acquired list is empty whether it was reused or newly
    // created.
    return createPoolWithResetter(new Pools.SimplePool<List<T>>(maxPoolSize),
        new Factory<List<T>>() {
          @NonNull
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        }, new Resetter<List<T>>() {
          @Override
          public void reset(@NonNull List<T> object) {
            object.clear();
          }
        });
  }

  /**
   * Returns a new List pool with a maximum size of 20.
   *
   * @param <T>        The type of data contained by the pooled lists.
   */
  @NonNull
  public static <T> Pool<List<T>> createListPool() {
    // Defaults to holding at most 20 idle lists.
    return createListPool(20);
  }

  /**
   * Returns a new pool of a bounded size that will use the given factory to create items if not
   * enough items are available when {@link Pool#acquire()} is called.
   *
   * @param maxPoolSize The maximum size of the pool.
   * @param <T>        The type of the pooled items.
   */
  @NonNull
  public static <T extends Poolable> Pool<T> createBoundedPool(int maxPoolSize,
      @NonNull Factory<T> factory) {
    return createPool(new Pools.SimplePool<T>(maxPoolSize), factory);
  }

  /**
   * Wraps the given pool so that it uses the given factory to create items if not enough items
   * are available when {@link Pool#acquire()} is called.
   *
   * @param <T>     The type of the pooled items.
   */
  @NonNull
  public static <T extends Poolable> Pool<T> createPool(@NonNull Pool<T> pool,
      @NonNull Factory<T> factory) {
    // Poolable items get no reset here. ManagedPool still flips their recycled flag on acquire and
    // release.
    return createPoolWithResetter(pool, factory, FactoryPools.<T>getNoOpResetter());
  }

  @NonNull
  public static <T> Pool<T> createPoolWithResetter(@NonNull Pool<T> pool,
      @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
    return new ManagedPool<T>(pool, factory, resetter);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> Resetter<T> getNoOpResetter() {
    // This unchecked cast holds only because the shared resetter ignores its argument.
    return (Resetter<T>) noOpResetter;
  }

  /**
   * A wrapper class for a {@link Pool} that implements the
   * recycle contract.
   */
  public static final class ManagedPool<T> implements Pool<T> {
    @NonNull
    public final Pool<T> pool;
    @NonNull
    public final Factory<T> factory;
    @NonNull
    public final Resetter<T> resetter;

    public ManagedPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory,
        @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    @NonNull
    public T acquire() {
      // The wrapped pool returns null when it has no idle item. The factory fills that gap, so
      // acquire never returns null unless the factory does.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Only Poolable items carry a state verifier.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The item is marked recycled and reset before it is handed back. This happens even if the
      // wrapped pool refuses it and returns false.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
      }
      resetter.reset(instance);
      // The result comes from the wrapped pool. A SimplePool returns false when it is already
      // full, and the instance is then just dropped.
      return pool.release(instance);
    }
  }
}

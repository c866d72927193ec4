/*
 * Supplies a Glide transition that never animates, through one shared instance and one shared
 * factory that always hands out that instance.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.Transition.ViewAdapter;
import com.bumptech.glide.request.transition.TransitionFactory;

public class NullTransition<R> implements Transition<R> {
  /**
   * A single shared instance serves every resource type, because it holds no value of type R.
   */
  public static final NullTransition<?> EMPTY = new NullTransition<Object>();
  public static final TransitionFactory<?> EMPTY_FACTORY = new Factory<Object>();

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> empty() {
    // The cast changes only the static type; after erasure the same factory object serves every R.
    return (TransitionFactory<R>) EMPTY_FACTORY;
  }

  @Override
  public boolean transition(
      Object current, ViewAdapter adapter) {
    // Returning false tells Glide that the transition did not set the resource, so the target sets
    // it directly with no animation.
    return false;
  }

  public static class Factory<R> implements TransitionFactory<R> {

    @SuppressWarnings("unchecked")
    @Override
    public Transition<R> build(DataSource dataSource,
        boolean isFirstResource) {
      // Ignores dataSource and isFirstResource and always returns the shared EMPTY instance.
      return (Transition<R>) EMPTY;
    }
  }
}

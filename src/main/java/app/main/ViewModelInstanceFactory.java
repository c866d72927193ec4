/*
 * Builds a new view model on each get by calling the class's no-argument constructor through
 * reflection.
 */
package app.main;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

/** Provides a new instance of a view model that takes no inputs. */
public final class ViewModelInstanceFactory<T extends ViewModel> implements Factory<T> {
    public final Class<T> modelClass;

    public ViewModelInstanceFactory(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    @Override
    public T get() {
        try {
            // Needs an accessible no-argument constructor, which BackgroundsViewModel and
            // LockerViewModel have by default.
            return modelClass.newInstance();
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a missing or private constructor, are wrapped in an
            // unchecked exception so that get keeps the Factory signature.
            throw new IllegalStateException(e);
        }
    }

    public static <T extends ViewModel> ViewModelInstanceFactory<T> create(Class<T> modelClass) {
        return new ViewModelInstanceFactory<>(modelClass);
    }
}

/*
 * Gives ViewModelProvider a view model built by the provider registered under the exact class that
 * was requested. A class with no entry fails with IllegalArgumentException, and a subclass is not
 * matched through its parent's entry.
 */
package app.lock.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/** Creates each view model from the provider that the component put in its map. */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("Unknown view model " + modelClass);
        }
        // The unchecked cast holds as long as each entry's provider yields an instance of its key
        // class.
        return (T) creator.get();
    }
}

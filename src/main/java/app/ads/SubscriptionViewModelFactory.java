/*
 * Supplies a Dagger factory for SubscriptionViewModel by passing its class to
 * ViewModelInstanceFactory.create.
 */
package app.ads;

import app.main.ViewModelInstanceFactory;

import dagger.internal.Factory;

public final class SubscriptionViewModelFactory {

    public static Factory<SubscriptionViewModel> create() {
        return ViewModelInstanceFactory.create(SubscriptionViewModel.class);
    }
}

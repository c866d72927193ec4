package app.locker.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.ads.AdsViewModel;
import app.ads.AdsViewModelFactory;
import app.ads.SubscriptionViewModel;
import app.ads.SubscriptionViewModelFactory;
import app.analytics.Analytics;
import app.analytics.AnalyticsFactory;
import app.base.LockerConfigInjector;
import app.base.ViewModelFactoryInjector;
import app.common.FragmentInjectorHelper;
import app.data.LockManager;
import app.data.PasswordManager;
import app.file.request.FileManagerFactory;
import app.intruders.IntrudersListAdapter;
import app.intruders.PhotosActivityInjector;
import app.intruders.PhotosViewModelFactory;
import app.lock.di.ActivityInjectorSubcomponent;
import app.lock.di.AppLockerDatabaseFactory;
import app.lock.di.AppLockerLockManagerFactory;
import app.lock.di.AppLockerMainActivitySubcomponent;
import app.lock.di.AppLockerModule;
import app.lock.di.AppLockerPasswordManagerFactory;
import app.lock.di.AppLockerServiceSubcomponent;
import app.lock.di.AppModule;
import app.lock.di.ApplicationFactory;
import app.lock.di.BackgroundsActivitySubcomponent;
import app.lock.di.ContextConfigFactory;
import app.lock.di.ContextFactory;
import app.lock.di.CreateNewPatternActivitySubcomponent;
import app.lock.di.IntrudersPhotosActivitySubcomponent;
import app.lock.di.LockerConfig;
import app.lock.di.OverlayValidationActivitySubcomponent;
import app.lock.di.PermissionsActivitySubcomponent;
import app.lock.di.SettingsFragmentSubcomponent;
import app.lock.di.UserPreferencesRepository;
import app.lock.di.ViewModelFactory;
import app.lock.di.ViewModelFactoryProvider;
import app.lock.injection.AppLockerServiceInjector;
import app.main.BackgroundsFragmentSubcomponent;
import app.main.BackgroundsViewModel;
import app.main.LockerViewModel;
import app.main.MainViewModelFactory;
import app.main.SecurityFragmentSubcomponent;
import app.main.SecurityViewModelFactory;
import app.main.ViewModelInstanceFactory;
import app.overlay.fingerprint.FileManagerInjector;
import app.overlay.fingerprint.OverlayValidationViewModelFactory;
import app.pattern.CreateNewPatternViewModelFactory;
import app.permissions.PermissionHelper;
import app.permissions.PermissionHelperFactory;
import app.profile.ProfileFragment;
import app.profile.ProfileFragmentInjector;
import app.settings.SettingsViewModelFactory;
import backgrounds.BackgroundsActivityViewModel;
import backgrounds.BackgroundsFragmentViewModel;
import viewmodel.PermissionsViewModel;

import com.example.newapp.lock.demo.PermissionCheckerObservable;
import com.example.newapp.lock.demo.activity.AppLockerMainActivity;
import com.example.newapp.lock.demo.activity.PermissionsActivity;
import com.example.newapp.lock.demo.activity.background.BackgroundsActivity;
import com.example.newapp.lock.demo.activity.background.BackgroundsFragment;
import com.example.newapp.lock.demo.dao.AppLockerDatabase;
import com.example.newapp.lock.demo.file.FileManager;
import com.example.newapp.lock.demo.fragment.SecurityFragment;
import com.example.newapp.lock.demo.fragment.settings.SettingsFragment;
import com.example.newapp.lock.demo.fragment.settings.SettingsViewModel;
import com.example.newapp.lock.demo.intruders.IntrudersPhotosActivity;
import com.example.newapp.lock.demo.intruders.IntrudersPhotosViewModel;
import com.example.newapp.lock.demo.lock.AppLockerApplication;
import com.example.newapp.lock.demo.model.MainViewModel;
import com.example.newapp.lock.demo.model.SecurityViewModel;
import com.example.newapp.lock.demo.newpattern.CreateNewPatternActivity;
import com.example.newapp.lock.demo.newpattern.CreateNewPatternViewModel;
import com.example.newapp.lock.demo.overlay.activity.OverlayValidationActivity;
import com.example.newapp.lock.demo.overlay.activity.OverlayValidationViewModel;
import com.example.newapp.lock.demo.service.AppForegroundObservable;
import com.example.newapp.lock.demo.service.AppLockerService;
import com.google.common.collect.ImmutableMap;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Obtain one through builder() or the constructor with a non-null application. The public provider
 * fields are assigned only inside initialize, which the constructor calls, so every nested class
 * reached through them sees them already set.
 */
public final class AppLockerComponent implements AppComponent {
    /**
     * The eight fields down to appLockerServiceBuilderProvider hold subcomponent-factory
     * providers, one per class injected at application level. Their get() returns a new builder on
     * every call, and they are the values of every createInjectorMap in this class.
     */
    public Provider<AppLockerMainActivitySubcomponent.Factory>
            mainActivityBuilderProvider;
    public Provider<BackgroundsActivitySubcomponent.Factory>
            backgroundsActivityBuilderProvider;
    public Provider<IntrudersPhotosActivitySubcomponent.Factory>
            intrudersActivityBuilderProvider;
    public Provider<SettingsFragmentSubcomponent.SettingsFragmentBuilder>
            settingsFragmentBuilderProvider;
    public Provider<PermissionsActivitySubcomponent.Factory>
            permissionsActivityBuilderProvider;
    public Provider<CreateNewPatternActivitySubcomponent.Factory>
            newPatternActivityBuilderProvider;
    public Provider<OverlayValidationActivitySubcomponent.Factory>
            overlayActivityBuilderProvider;
    public Provider<AppLockerServiceSubcomponent.AppLockerServiceBuilder>
            appLockerServiceBuilderProvider;
    /**
     * InstanceFactory hands back the exact application object given to the constructor;
     * applicationProvider and contextProvider are both derived from it through AppModule
     * factories.
     */
    public Provider<AppLockerApplication> appLockerProvider;
    public Provider<Application> applicationProvider;
    /**
     * Wrapped in DoubleCheck, so the database, configs, observables, FileManager and
     * PermissionHelper objects built in this class all receive the same Context.
     */
    public Provider<Context> contextProvider;
    /**
     * Cached through DoubleCheck and shared by the password and lock managers, which both read it
     * in initialize.
     */
    public Provider<AppLockerDatabase> databaseProvider;
    public Provider<PasswordManager> passwordManagerProvider;
    /**
     * Not wrapped in DoubleCheck, so this component adds no caching here; the overlay, settings
     * and ads view model providers and the analytics provider receive this provider itself, not a
     * fixed instance.
     */
    public Provider<PermissionHelper> encryptorProvider;
    public Provider<FileManager> fileManagerProvider;
    /**
     * The view model providers from here to intrudersViewModelProvider carry no DoubleCheck; they
     * become values in injectorMapProvider rather than being read directly by the nested classes.
     */
    public Provider<OverlayValidationViewModel> overlayViewModelProvider;
    /**
     * Cached through DoubleCheck; the service callback and the settings and security view models
     * all get this one LockManager.
     */
    public Provider<LockManager> lockManagerProvider;
    public Provider<UserPreferencesRepository> preferencesProvider;
    public Provider<SettingsViewModel> settingsViewModelProvider;
    public Provider<CreateNewPatternViewModel> newPatternViewModelProvider;
    public Provider<Analytics> analyticsProvider;
    public Provider<MainViewModel> mainViewModelProvider;
    public Provider<AdsViewModel> adsProvider;
    public Provider<SecurityViewModel> securityViewModelProvider;
    public Provider<IntrudersPhotosViewModel> intrudersViewModelProvider;
    /**
     * The entries are put with raw Provider casts in initialize because each provider is typed to
     * its own view model class while this map's value type is Provider<ViewModel>.
     */
    public Provider<
            Map<Class<? extends ViewModel>,
                    Provider<ViewModel>
                    >
            >
            injectorMapProvider;
    /**
     * Wrapped in DoubleCheck, so every activity, fragment and profile injection in this class
     * receives the same ViewModelFactory built over injectorMapProvider.
     */
    public Provider<ViewModelFactory> injectorFactoryProvider;

    /**
     * The module objects are used only by initialize to create factories; no field of this class
     * keeps them.
     */
    public AppLockerComponent(
            AppModule appModuleParam,
            AppLockerModule appLockerModuleParam,
            AppLockerApplication appLockerParam) {
        // Assigns every provider field before the constructor returns; the nested classes reach
        // the graph only through these fields.
        initialize(appModuleParam, appLockerModuleParam, appLockerParam);
    }

    /**
     * Injects AppLockerService; the constructor ignores its argument, so an instance keeps no
     * per-service state and each inject call builds its own helper objects.
     */
    public final class AppLockerServiceSubcomponentImpl
            implements AppLockerServiceSubcomponent {
        public AppLockerServiceSubcomponentImpl(AppLockerService service) {
        }

        /**
         * Sets six members in this order and returns the same instance it received. The config,
         * foreground observable, permission checker and PermissionHelper are new on every call,
         * while the lock and password managers come from DoubleCheck providers and are the
         * graph-wide instances.
         */
        public final AppLockerService injectService(AppLockerService instance) {
            AppLockerServiceInjector.setLockerConfig(instance, createLocalSettings());
            AppLockerServiceInjector.setForegroundObservable(instance,
                    createForegroundObservable());
            AppLockerServiceInjector.setPermissionChecker(instance,
                    createPermissionChecker());
            // The service callback is the cached LockManager that the settings and security view
            // models also obtain through lockManagerProvider.
            AppLockerServiceInjector.setServiceCallback(instance,
                    AppLockerComponent.this.lockManagerProvider.get());
            // The service state is the cached PasswordManager that the overlay, pattern and main
            // view models also obtain through passwordManagerProvider.
            AppLockerServiceInjector.setServiceState(instance,
                    AppLockerComponent.this.passwordManagerProvider.get());
            // getEncryptor builds a new PermissionHelper with new, separate from anything handed
            // out by encryptorProvider.
            AppLockerServiceInjector.setLockerHelper(instance,
                    getEncryptor(AppLockerComponent.this));
            return instance;
        }

        /**
         * Returns a new LockerConfig on every call, each wrapping the one cached Context.
         */
        public final LockerConfig createLocalSettings() {
            return new LockerConfig(AppLockerComponent.this.contextProvider.get());
        }

        /**
         * Returns a new observable on every call, so two injected services would not share
         * foreground tracking objects.
         */
        public final AppForegroundObservable createForegroundObservable() {
            return new AppForegroundObservable(AppLockerComponent.this.contextProvider.get());
        }

        /**
         * Returns a new permission checker on every call over the cached Context.
         */
        public final PermissionCheckerObservable createPermissionChecker() {
            return new PermissionCheckerObservable(AppLockerComponent.this.contextProvider.get());
        }

        /**
         * Delegates to injectService and discards the returned instance, which is the same object
         * passed in.
         */
        @Override
        public void inject(AppLockerService service) {
            injectService(service);
        }
    }

    /**
     * Collects the one required input, the application, through seedInstance; both modules are
     * created inside build rather than supplied by the caller.
     */
    public static final class AppComponentBuilder extends AppComponent.Builder {
        public AppLockerApplication application;

        @Override
        public AppComponent build() {
            // Fails when seedInstance was never called, so no component exists without its
            // application. Each build makes new modules and a new component, so two builds produce
            // separate graphs that share no cached instances.
            Preconditions.checkBuilderRequirement(application, AppLockerApplication.class);
            return new AppLockerComponent(new AppModule(), new AppLockerModule(), application);
        }

        @Override
        public void seedInstance(AppLockerApplication application) {
            // Rejects null at once; calling seedInstance again replaces the stored application.
            this.application = Preconditions.checkNotNull(application);
        }
    }

    /**
     * Returned fresh by mainActivityBuilderProvider on each lookup; it holds only the link to the
     * enclosing component.
     */
    public final class AppLockerMainActivitySubcomponentBuilder
            implements AppLockerMainActivitySubcomponent.Factory {
        @Override
        public AppLockerMainActivitySubcomponent create(AppLockerMainActivity instance) {
            // Rejects a null activity before any subcomponent is created.
            Preconditions.checkNotNull(instance);
            return new AppLockerMainActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Holds three fragment-builder providers for fragments hosted under the main activity; they
     * are set by the constructor and read by createInjectorMap on every call.
     */
    public final class AppLockerMainActivitySubcomponentImpl
            implements AppLockerMainActivitySubcomponent {
        public Provider<SecurityFragmentSubcomponent.Builder>
                securityFragmentBuilderProvider;
        public Provider<BackgroundsFragmentSubcomponent.Builder>
                backgroundsFragmentBuilderProvider;
        public Provider<ActivityInjectorSubcomponent.Builder>
                profileBuilderProvider;

        @SuppressWarnings("unchecked")
        public AppLockerMainActivitySubcomponentImpl(AppLockerMainActivity instance) {
            // Must run before createInjectorMap is first used: ImmutableMap.Builder rejects null
            // values, so an unset fragment provider would make building the map fail.
            initializeBindings(instance);
        }

        /**
         * Returns a new support-fragment injector on each call. The nested fragment subcomponents
         * pass it as their child fragment injector, so fragments inside Security, Backgrounds or
         * Profile fragments resolve through the same eleven entries.
         */
        public static DispatchingAndroidInjector getFragmentInjector(
                AppLockerMainActivitySubcomponentImpl instance) {
            return instance.createSupportFragmentInjector();
        }

        /**
         * Sets the support and the framework fragment injectors, each a separate
         * DispatchingAndroidInjector over its own newly built map, then the shared
         * ViewModelFactory; returns the instance it was given.
         */
        public final AppLockerMainActivity injectActivity(AppLockerMainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, createSupportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, createFragmentInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance,
                    AppLockerComponent.this.injectorFactoryProvider.get());
            return instance;
        }

        public final DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        createSupportFragmentInjector() {
            // The empty second map means lookup uses only the class-keyed map, with no
            // string-keyed entries.
            return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
        }

        public final DispatchingAndroidInjector<android.app.Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
        }

        public final Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>
        createInjectorMap() {
            // Returns eleven entries: the component's eight, fetched through its static getters,
            // plus this subcomponent's three fragment providers. ImmutableMap.Builder.build throws
            // on a duplicate key, so adding a class already in the component's list would fail
            // when an injector is created. The hint 11 only presizes the builder.
            return ImmutableMap
                    .<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>builderWithExpectedSize(11)
                    .put(AppLockerMainActivity.class,
                            AppLockerComponent.getMainBuilderProvider(AppLockerComponent.this))
                    .put(
                            BackgroundsActivity.class,
                            AppLockerComponent.getBackgroundsBuilderProvider(AppLockerComponent.this))
                    .put(
                            IntrudersPhotosActivity.class,
                            AppLockerComponent.getIntrudersBuilderProvider(AppLockerComponent.this))
                    .put(
                            SettingsFragment.class,
                            AppLockerComponent.getSettingsBuilderProvider(AppLockerComponent.this))
                    .put(
                            PermissionsActivity.class,
                            AppLockerComponent.getPermissionsBuilderProvider(AppLockerComponent.this))
                    .put(
                            CreateNewPatternActivity.class,
                            AppLockerComponent.getPatternBuilderProvider(AppLockerComponent.this))
                    .put(
                            OverlayValidationActivity.class,
                            AppLockerComponent.getOverlayBuilderProvider(AppLockerComponent.this))
                    .put(
                            AppLockerService.class,
                            AppLockerComponent.getServiceBuilderProvider(AppLockerComponent.this))
                    .put(SecurityFragment.class, (Provider) securityFragmentBuilderProvider)
                    .put(BackgroundsFragment.class, (Provider) backgroundsFragmentBuilderProvider)
                    .put(ProfileFragment.class, (Provider) profileBuilderProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        public final void initializeBindings(AppLockerMainActivity instance) {
            // Each get() returns a new inner builder tied to this subcomponent through the
            // inner-class link, so fragment subcomponents built from it read this activity's
            // injector map.
            this.securityFragmentBuilderProvider =
                    new Provider<SecurityFragmentSubcomponent.Builder>() {
                        @Override
                        public SecurityFragmentSubcomponent.Builder get() {
                            return new SecurityFragmentSubcomponentBuilder();
                        }
                    };
            this.backgroundsFragmentBuilderProvider =
                    new Provider<BackgroundsFragmentSubcomponent.Builder>() {
                        @Override
                        public BackgroundsFragmentSubcomponent.Builder get() {
                            return new BackgroundsFragmentSubcomponentBuilder();
                        }
                    };
            this.profileBuilderProvider =
                    new Provider<ActivityInjectorSubcomponent.Builder>() {
                        @Override
                        public ActivityInjectorSubcomponent.Builder get() {
                            return new ProfileSubcomponentBuilder();
                        }
                    };
        }

        /**
         * Delegates to injectActivity and discards its return value.
         */
        @Override
        public void inject(AppLockerMainActivity activity) {
            injectActivity(activity);
        }

        /**
         * Inner class of the main-activity subcomponent, so the subcomponent it creates reaches
         * the enclosing activity's maps through AppLockerMainActivitySubcomponentImpl.this.
         */
        public final class SecurityFragmentSubcomponentBuilder
                implements SecurityFragmentSubcomponent.Builder {
            @Override
            public SecurityFragmentSubcomponent create(SecurityFragment instance) {
                // Rejects a null fragment before building the subcomponent.
                Preconditions.checkNotNull(instance);
                return new SecurityFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * The constructor drops the fragment; the subcomponent keeps no reference to it.
         */
        public final class SecurityFragmentSubcomponentImpl
                implements SecurityFragmentSubcomponent {
            public SecurityFragmentSubcomponentImpl(SecurityFragment instance) {
            }

            /**
             * First sets the child fragment injector from the enclosing activity subcomponent,
             * then hands the shared ViewModelFactory to FragmentInjectorHelper; returns the same
             * fragment.
             */
            public final SecurityFragment injectFragment(SecurityFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        AppLockerMainActivitySubcomponentImpl.getFragmentInjector(
                                AppLockerMainActivitySubcomponentImpl.this));
                FragmentInjectorHelper.injectFragmentInjector(
                        instance, AppLockerComponent.this.injectorFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(SecurityFragment securityFragment) {
                injectFragment(securityFragment);
            }
        }

        /**
         * Creates a backgrounds-fragment subcomponent bound to the enclosing main-activity
         * subcomponent.
         */
        public final class BackgroundsFragmentSubcomponentBuilder
                implements BackgroundsFragmentSubcomponent.Builder {
            @Override
            public BackgroundsFragmentSubcomponent create(BackgroundsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BackgroundsFragmentSubcomponentImpl(instance);
            }
        }

        public final class BackgroundsFragmentSubcomponentImpl
                implements BackgroundsFragmentSubcomponent {
            public BackgroundsFragmentSubcomponentImpl(BackgroundsFragment instance) {
            }

            /**
             * Same two steps as the security fragment: child injector from the enclosing
             * activity's eleven-entry map, then the shared ViewModelFactory through
             * FragmentInjectorHelper.
             */
            public final BackgroundsFragment injectFragment(BackgroundsFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        AppLockerMainActivitySubcomponentImpl.getFragmentInjector(
                                AppLockerMainActivitySubcomponentImpl.this));
                FragmentInjectorHelper.injectFragmentInjector(
                        instance, AppLockerComponent.this.injectorFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(BackgroundsFragment backgroundsFragment) {
                injectFragment(backgroundsFragment);
            }
        }

        /**
         * Creates a profile subcomponent bound to the enclosing main-activity subcomponent; a null
         * fragment is rejected.
         */
        public final class ProfileSubcomponentBuilder
                implements ActivityInjectorSubcomponent.Builder {
            @Override
            public ActivityInjectorSubcomponent create(ProfileFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ProfileSubcomponentImpl(instance);
            }
        }

        public final class ProfileSubcomponentImpl implements ActivityInjectorSubcomponent {
            public ProfileSubcomponentImpl(ProfileFragment instance) {
            }

            /**
             * Uses ProfileFragmentInjector for both members, setting the shared ViewModelFactory
             * first and the fragment injector built from the enclosing activity's map second.
             */
            public final ProfileFragment injectFragment(ProfileFragment instance) {
                ProfileFragmentInjector
                        .injectViewModelFactory(
                                instance, AppLockerComponent.this.injectorFactoryProvider.get());
                ProfileFragmentInjector
                        .injectFragmentInjector(instance,
                                AppLockerMainActivitySubcomponentImpl.getFragmentInjector(
                                        AppLockerMainActivitySubcomponentImpl.this));
                return instance;
            }

            @Override
            public void inject(ProfileFragment profileFragment) {
                injectFragment(profileFragment);
            }
        }
    }

    /**
     * Returned fresh by backgroundsActivityBuilderProvider; create() rejects a null activity.
     */
    public final class BackgroundsActivitySubcomponentBuilder
            implements BackgroundsActivitySubcomponent.Factory {
        @Override
        public BackgroundsActivitySubcomponent create(BackgroundsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new BackgroundsActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Mirrors the main-activity subcomponent; its own three fragment providers and injector map
     * serve fragments hosted under BackgroundsActivity.
     */
    public final class BackgroundsActivitySubcomponentImpl
            implements BackgroundsActivitySubcomponent {
        public Provider<SecurityFragmentSubcomponent.Builder>
                securityFragmentBuilderProvider;
        public Provider<BackgroundsFragmentSubcomponent.Builder>
                backgroundsFragmentBuilderProvider;
        public Provider<ActivityInjectorSubcomponent.Builder>
                profileBuilderProvider;

        @SuppressWarnings("unchecked")
        public BackgroundsActivitySubcomponentImpl(BackgroundsActivity instance) {
            // Sets the three fragment providers before any map is built, since a null value would
            // make ImmutableMap.Builder fail.
            initializeBindings(instance);
        }

        /**
         * A new support-fragment injector per call, used as the child fragment injector by the
         * fragment subcomponents nested here.
         */
        public static DispatchingAndroidInjector getFragmentInjector(
                BackgroundsActivitySubcomponentImpl instance) {
            return instance.createSupportFragmentInjector();
        }

        /**
         * Support and framework fragment injectors each get a separately built eleven-entry map,
         * then the shared ViewModelFactory is set.
         */
        public final BackgroundsActivity injectActivity(BackgroundsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, createSupportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, createFragmentInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance,
                    AppLockerComponent.this.injectorFactoryProvider.get());
            return instance;
        }

        public final DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        createSupportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
        }

        public final DispatchingAndroidInjector<android.app.Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
        }

        public final Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>
        createInjectorMap() {
            // The eight component entries from the static getters plus this subcomponent's three
            // fragment providers; the keys must stay distinct or build throws.
            return ImmutableMap
                    .<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>builderWithExpectedSize(11)
                    .put(AppLockerMainActivity.class,
                            AppLockerComponent.getMainBuilderProvider(AppLockerComponent.this))
                    .put(
                            BackgroundsActivity.class,
                            AppLockerComponent.getBackgroundsBuilderProvider(AppLockerComponent.this))
                    .put(
                            IntrudersPhotosActivity.class,
                            AppLockerComponent.getIntrudersBuilderProvider(AppLockerComponent.this))
                    .put(
                            SettingsFragment.class,
                            AppLockerComponent.getSettingsBuilderProvider(AppLockerComponent.this))
                    .put(
                            PermissionsActivity.class,
                            AppLockerComponent.getPermissionsBuilderProvider(AppLockerComponent.this))
                    .put(
                            CreateNewPatternActivity.class,
                            AppLockerComponent.getPatternBuilderProvider(AppLockerComponent.this))
                    .put(
                            OverlayValidationActivity.class,
                            AppLockerComponent.getOverlayBuilderProvider(AppLockerComponent.this))
                    .put(
                            AppLockerService.class,
                            AppLockerComponent.getServiceBuilderProvider(AppLockerComponent.this))
                    .put(SecurityFragment.class, (Provider) securityFragmentBuilderProvider)
                    .put(BackgroundsFragment.class, (Provider) backgroundsFragmentBuilderProvider)
                    .put(ProfileFragment.class, (Provider) profileBuilderProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        public final void initializeBindings(BackgroundsActivity instance) {
            // Each provider returns a new builder of the nested class, which links back to this
            // backgrounds-activity subcomponent.
            this.securityFragmentBuilderProvider =
                    new Provider<SecurityFragmentSubcomponent.Builder>() {
                        @Override
                        public SecurityFragmentSubcomponent.Builder get() {
                            return new SecurityFragmentSubcomponentBuilder();
                        }
                    };
            this.backgroundsFragmentBuilderProvider =
                    new Provider<BackgroundsFragmentSubcomponent.Builder>() {
                        @Override
                        public BackgroundsFragmentSubcomponent.Builder get() {
                            return new BackgroundsFragmentSubcomponentBuilder();
                        }
                    };
            this.profileBuilderProvider =
                    new Provider<ActivityInjectorSubcomponent.Builder>() {
                        @Override
                        public ActivityInjectorSubcomponent.Builder get() {
                            return new ProfileSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(BackgroundsActivity activity) {
            injectActivity(activity);
        }

        /**
         * Inner to the backgrounds-activity subcomponent, so its subcomponents read that
         * activity's map through BackgroundsActivitySubcomponentImpl.this.
         */
        public final class SecurityFragmentSubcomponentBuilder
                implements SecurityFragmentSubcomponent.Builder {
            @Override
            public SecurityFragmentSubcomponent create(SecurityFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SecurityFragmentSubcomponentImpl(instance);
            }
        }

        public final class SecurityFragmentSubcomponentImpl
                implements SecurityFragmentSubcomponent {
            public SecurityFragmentSubcomponentImpl(SecurityFragment instance) {
            }

            /**
             * Child fragment injector from the enclosing backgrounds-activity subcomponent first,
             * then the shared ViewModelFactory.
             */
            public final SecurityFragment injectFragment(SecurityFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        BackgroundsActivitySubcomponentImpl.getFragmentInjector(
                                BackgroundsActivitySubcomponentImpl.this));
                FragmentInjectorHelper.injectFragmentInjector(
                        instance, AppLockerComponent.this.injectorFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(SecurityFragment securityFragment) {
                injectFragment(securityFragment);
            }
        }

        public final class BackgroundsFragmentSubcomponentBuilder
                implements BackgroundsFragmentSubcomponent.Builder {
            @Override
            public BackgroundsFragmentSubcomponent create(BackgroundsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BackgroundsFragmentSubcomponentImpl(instance);
            }
        }

        public final class BackgroundsFragmentSubcomponentImpl
                implements BackgroundsFragmentSubcomponent {
            public BackgroundsFragmentSubcomponentImpl(BackgroundsFragment instance) {
            }

            /**
             * Same two steps as the security fragment under this activity.
             */
            public final BackgroundsFragment injectFragment(BackgroundsFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        BackgroundsActivitySubcomponentImpl.getFragmentInjector(
                                BackgroundsActivitySubcomponentImpl.this));
                FragmentInjectorHelper.injectFragmentInjector(
                        instance, AppLockerComponent.this.injectorFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(BackgroundsFragment backgroundsFragment) {
                injectFragment(backgroundsFragment);
            }
        }

        public final class ProfileSubcomponentBuilder
                implements ActivityInjectorSubcomponent.Builder {
            @Override
            public ActivityInjectorSubcomponent create(ProfileFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ProfileSubcomponentImpl(instance);
            }
        }

        public final class ProfileSubcomponentImpl implements ActivityInjectorSubcomponent {
            public ProfileSubcomponentImpl(ProfileFragment instance) {
            }

            /**
             * The shared ViewModelFactory, then the fragment injector built from the enclosing
             * backgrounds-activity map.
             */
            public final ProfileFragment injectFragment(ProfileFragment instance) {
                ProfileFragmentInjector
                        .injectViewModelFactory(
                                instance, AppLockerComponent.this.injectorFactoryProvider.get());
                ProfileFragmentInjector
                        .injectFragmentInjector(instance,
                                BackgroundsActivitySubcomponentImpl.getFragmentInjector(
                                        BackgroundsActivitySubcomponentImpl.this));
                return instance;
            }

            @Override
            public void inject(ProfileFragment profileFragment) {
                injectFragment(profileFragment);
            }
        }
    }

    /**
     * Returned fresh by intrudersActivityBuilderProvider; create() rejects a null activity.
     */
    public final class IntrudersPhotosSubcomponentBuilder
            implements IntrudersPhotosActivitySubcomponent.Factory {
        @Override
        public IntrudersPhotosActivitySubcomponent create(IntrudersPhotosActivity instance) {
            Preconditions.checkNotNull(instance);
            return new IntrudersPhotosSubcomponentImpl(instance);
        }
    }

    /**
     * Same layout as the other activity subcomponents, with one extra member set during injection.
     */
    public final class IntrudersPhotosSubcomponentImpl
            implements IntrudersPhotosActivitySubcomponent {
        public Provider<SecurityFragmentSubcomponent.Builder> securityFragmentBuilderProvider;
        public Provider<BackgroundsFragmentSubcomponent.Builder> backgroundsFragmentBuilderProvider;
        public Provider<ActivityInjectorSubcomponent.Builder> profileBuilderProvider;

        @SuppressWarnings("unchecked")
        public IntrudersPhotosSubcomponentImpl(IntrudersPhotosActivity instance) {
            initializeBindings(instance);
        }

        public static DispatchingAndroidInjector getFragmentInjector(
                IntrudersPhotosSubcomponentImpl instance) {
            return instance.createSupportFragmentInjector();
        }

        /**
         * Sets the two fragment injectors and the shared ViewModelFactory like the other
         * activities, then one extra member; returns the instance it was given.
         */
        public final IntrudersPhotosActivity injectActivity(IntrudersPhotosActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, createSupportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, createFragmentInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance,
                    AppLockerComponent.this.injectorFactoryProvider.get());
            // A new IntrudersListAdapter is made on every injection, not drawn from any provider,
            // so each activity instance gets its own adapter.
            PhotosActivityInjector
                    .injectViewModel(instance, new IntrudersListAdapter());
            return instance;
        }

        public final DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        createSupportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
        }

        public final DispatchingAndroidInjector<android.app.Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
        }

        public final Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>
        createInjectorMap() {
            // Eleven entries: the component's eight plus this subcomponent's three fragment
            // providers, which initializeBindings has already set.
            return ImmutableMap
                    .<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>builderWithExpectedSize(11)
                    .put(AppLockerMainActivity.class,
                            AppLockerComponent.getMainBuilderProvider(AppLockerComponent.this))
                    .put(
                            BackgroundsActivity.class,
                            AppLockerComponent.getBackgroundsBuilderProvider(AppLockerComponent.this))
                    .put(
                            IntrudersPhotosActivity.class,
                            AppLockerComponent.getIntrudersBuilderProvider(AppLockerComponent.this))
                    .put(
                            SettingsFragment.class,
                            AppLockerComponent.getSettingsBuilderProvider(AppLockerComponent.this))
                    .put(
                            PermissionsActivity.class,
                            AppLockerComponent.getPermissionsBuilderProvider(AppLockerComponent.this))
                    .put(
                            CreateNewPatternActivity.class,
                            AppLockerComponent.getPatternBuilderProvider(AppLockerComponent.this))
                    .put(
                            OverlayValidationActivity.class,
                            AppLockerComponent.getOverlayBuilderProvider(AppLockerComponent.this))
                    .put(
                            AppLockerService.class,
                            AppLockerComponent.getServiceBuilderProvider(AppLockerComponent.this))
                    .put(SecurityFragment.class, (Provider) securityFragmentBuilderProvider)
                    .put(BackgroundsFragment.class, (Provider) backgroundsFragmentBuilderProvider)
                    .put(ProfileFragment.class, (Provider) profileBuilderProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        public final void initializeBindings(IntrudersPhotosActivity instance) {
            // Each get() returns a new builder bound to this intruder-photos subcomponent.
            this.securityFragmentBuilderProvider =
                    new Provider<SecurityFragmentSubcomponent.Builder>() {
                        @Override
                        public SecurityFragmentSubcomponent.Builder get() {
                            return new SecurityFragmentSubcomponentBuilder();
                        }
                    };
            this.backgroundsFragmentBuilderProvider =
                    new Provider<BackgroundsFragmentSubcomponent.Builder>() {
                        @Override
                        public BackgroundsFragmentSubcomponent.Builder get() {
                            return new BackgroundsFragmentSubcomponentBuilder();
                        }
                    };
            this.profileBuilderProvider =
                    new Provider<ActivityInjectorSubcomponent.Builder>() {
                        @Override
                        public ActivityInjectorSubcomponent.Builder get() {
                            return new ProfileSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(IntrudersPhotosActivity activity) {
            injectActivity(activity);
        }

        public final class SecurityFragmentSubcomponentBuilder
                implements SecurityFragmentSubcomponent.Builder {
            @Override
            public SecurityFragmentSubcomponent create(SecurityFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SecurityFragmentSubcomponentImpl(instance);
            }
        }

        public final class SecurityFragmentSubcomponentImpl
                implements SecurityFragmentSubcomponent {
            public SecurityFragmentSubcomponentImpl(SecurityFragment instance) {
            }

            /**
             * Child fragment injector from the enclosing intruder-photos subcomponent, then the
             * shared ViewModelFactory.
             */
            public final SecurityFragment injectFragment(SecurityFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        IntrudersPhotosSubcomponentImpl.getFragmentInjector(
                                IntrudersPhotosSubcomponentImpl.this));
                FragmentInjectorHelper.injectFragmentInjector(
                        instance, AppLockerComponent.this.injectorFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(SecurityFragment securityFragment) {
                injectFragment(securityFragment);
            }
        }

        public final class BackgroundsFragmentSubcomponentBuilder
                implements BackgroundsFragmentSubcomponent.Builder {
            @Override
            public BackgroundsFragmentSubcomponent create(BackgroundsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BackgroundsFragmentSubcomponentImpl(instance);
            }
        }

        public final class BackgroundsFragmentSubcomponentImpl
                implements BackgroundsFragmentSubcomponent {
            public BackgroundsFragmentSubcomponentImpl(BackgroundsFragment instance) {
            }

            /**
             * Same two steps, reading the enclosing intruder-photos map.
             */
            public final BackgroundsFragment injectFragment(BackgroundsFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        IntrudersPhotosSubcomponentImpl.getFragmentInjector(
                                IntrudersPhotosSubcomponentImpl.this));
                FragmentInjectorHelper.injectFragmentInjector(
                        instance, AppLockerComponent.this.injectorFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(BackgroundsFragment backgroundsFragment) {
                injectFragment(backgroundsFragment);
            }
        }

        public final class ProfileSubcomponentBuilder
                implements ActivityInjectorSubcomponent.Builder {
            @Override
            public ActivityInjectorSubcomponent create(ProfileFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ProfileSubcomponentImpl(instance);
            }
        }

        public final class ProfileSubcomponentImpl implements ActivityInjectorSubcomponent {
            public ProfileSubcomponentImpl(ProfileFragment instance) {
            }

            /**
             * Shared ViewModelFactory first, then the fragment injector from the enclosing
             * intruder-photos map.
             */
            public final ProfileFragment injectFragment(ProfileFragment instance) {
                ProfileFragmentInjector
                        .injectViewModelFactory(
                                instance, AppLockerComponent.this.injectorFactoryProvider.get());
                ProfileFragmentInjector
                        .injectFragmentInjector(instance,
                                IntrudersPhotosSubcomponentImpl.getFragmentInjector(
                                        IntrudersPhotosSubcomponentImpl.this));
                return instance;
            }

            @Override
            public void inject(ProfileFragment profileFragment) {
                injectFragment(profileFragment);
            }
        }
    }

    /**
     * Returned fresh by settingsFragmentBuilderProvider; create() rejects a null fragment.
     */
    public final class SettingsFragmentSubcomponentBuilder
            implements SettingsFragmentSubcomponent.SettingsFragmentBuilder {
        @Override
        public SettingsFragmentSubcomponent create(SettingsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new SettingsFragmentSubcomponentImpl(instance);
        }
    }

    /**
     * Gives SettingsFragment its own three fragment providers and eleven-entry map, so fragments
     * hosted under it are injected like those under the activities.
     */
    public final class SettingsFragmentSubcomponentImpl
            implements SettingsFragmentSubcomponent {
        public Provider<SecurityFragmentSubcomponent.Builder>
                securityFragmentBuilderProvider;
        public Provider<BackgroundsFragmentSubcomponent.Builder>
                backgroundsFragmentBuilderProvider;
        public Provider<ActivityInjectorSubcomponent.Builder>
                profileBuilderProvider;

        @SuppressWarnings("unchecked")
        public SettingsFragmentSubcomponentImpl(SettingsFragment instance) {

            // The fragment providers must be assigned here before createInjectorMap runs, since
            // the map builder rejects null values.
            initializeBindings(instance);
        }

        /**
         * A new support-fragment injector per call, used as the child injector by the fragment
         * subcomponents nested in this one.
         */
        public static DispatchingAndroidInjector getFragmentInjector(
                SettingsFragmentSubcomponentImpl instance) {
            return instance.createSupportFragmentInjector();
        }

        /**
         * Sets the two fragment injectors, each over its own newly built map, then the shared
         * ViewModelFactory; returns the same fragment.
         */
        public final SettingsFragment injectFragment(SettingsFragment instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, createSupportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, createFragmentInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance,
                    AppLockerComponent.this.injectorFactoryProvider.get());
            return instance;
        }

        public final DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        createSupportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
        }

        public final DispatchingAndroidInjector<android.app.Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
        }

        public final Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>
        createInjectorMap() {
            // The component's eight entries plus this subcomponent's three, read through this
            // after the constructor assigned them.
            return ImmutableMap
                    .<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>builderWithExpectedSize(11)
                    .put(AppLockerMainActivity.class,
                            AppLockerComponent.getMainBuilderProvider(AppLockerComponent.this))
                    .put(
                            BackgroundsActivity.class,
                            AppLockerComponent.getBackgroundsBuilderProvider(AppLockerComponent.this))
                    .put(
                            IntrudersPhotosActivity.class,
                            AppLockerComponent.getIntrudersBuilderProvider(AppLockerComponent.this))
                    .put(
                            SettingsFragment.class,
                            AppLockerComponent.getSettingsBuilderProvider(AppLockerComponent.this))
                    .put(
                            PermissionsActivity.class,
                            AppLockerComponent.getPermissionsBuilderProvider(AppLockerComponent.this))
                    .put(
                            CreateNewPatternActivity.class,
                            AppLockerComponent.getPatternBuilderProvider(AppLockerComponent.this))
                    .put(
                            OverlayValidationActivity.class,
                            AppLockerComponent.getOverlayBuilderProvider(AppLockerComponent.this))
                    .put(
                            AppLockerService.class,
                            AppLockerComponent.getServiceBuilderProvider(AppLockerComponent.this))
                    .put(SecurityFragment.class, (Provider) this.securityFragmentBuilderProvider)
                    .put(BackgroundsFragment.class, (Provider) this.backgroundsFragmentBuilderProvider)
                    .put(ProfileFragment.class, (Provider) this.profileBuilderProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        public final void initializeBindings(SettingsFragment instance) {
            // Each provider returns a new builder tied to this settings subcomponent through the
            // inner-class link.
            this.securityFragmentBuilderProvider =
                    new Provider<SecurityFragmentSubcomponent.Builder>() {
                        @Override
                        public SecurityFragmentSubcomponent.Builder get() {
                            return new SecurityFragmentSubcomponentBuilder();
                        }
                    };
            this.backgroundsFragmentBuilderProvider =
                    new Provider<BackgroundsFragmentSubcomponent.Builder>() {
                        @Override
                        public BackgroundsFragmentSubcomponent.Builder get() {
                            return new BackgroundsFragmentSubcomponentBuilder();
                        }
                    };
            this.profileBuilderProvider =
                    new Provider<ActivityInjectorSubcomponent.Builder>() {
                        @Override
                        public ActivityInjectorSubcomponent.Builder get() {
                            return new ProfileSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectFragment(fragment);
        }

        public final class SecurityFragmentSubcomponentBuilder
                implements SecurityFragmentSubcomponent.Builder {
            @Override
            public SecurityFragmentSubcomponent create(SecurityFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SecurityFragmentSubcomponentImpl(instance);
            }
        }

        public final class SecurityFragmentSubcomponentImpl
                implements SecurityFragmentSubcomponent {
            public SecurityFragmentSubcomponentImpl(SecurityFragment instance) {
            }

            /**
             * Child fragment injector from the enclosing settings subcomponent first, then the
             * shared ViewModelFactory.
             */
            public final SecurityFragment injectFragment(SecurityFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        SettingsFragmentSubcomponentImpl.getFragmentInjector(
                                SettingsFragmentSubcomponentImpl.this));
                FragmentInjectorHelper.injectFragmentInjector(
                        instance, AppLockerComponent.this.injectorFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(SecurityFragment securityFragment) {
                injectFragment(securityFragment);
            }
        }

        public final class BackgroundsFragmentSubcomponentBuilder
                implements BackgroundsFragmentSubcomponent.Builder {
            @Override
            public BackgroundsFragmentSubcomponent create(BackgroundsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BackgroundsFragmentSubcomponentImpl(instance);
            }
        }

        public final class BackgroundsFragmentSubcomponentImpl
                implements BackgroundsFragmentSubcomponent {
            public BackgroundsFragmentSubcomponentImpl(BackgroundsFragment instance) {
            }

            /**
             * Same two steps, with the child injector built from the enclosing settings map.
             */
            public final BackgroundsFragment injectFragment(BackgroundsFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
                        SettingsFragmentSubcomponentImpl.getFragmentInjector(
                                SettingsFragmentSubcomponentImpl.this));
                FragmentInjectorHelper.injectFragmentInjector(
                        instance, AppLockerComponent.this.injectorFactoryProvider.get());
                return instance;
            }

            @Override
            public void inject(BackgroundsFragment backgroundsFragment) {
                injectFragment(backgroundsFragment);
            }
        }

        public final class ProfileSubcomponentBuilder
                implements ActivityInjectorSubcomponent.Builder {
            @Override
            public ActivityInjectorSubcomponent create(ProfileFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ProfileSubcomponentImpl(instance);
            }
        }

        public final class ProfileSubcomponentImpl implements ActivityInjectorSubcomponent {
            public ProfileSubcomponentImpl(ProfileFragment instance) {
            }

            /**
             * Shared ViewModelFactory first, then the fragment injector from the enclosing
             * settings map.
             */
            public final ProfileFragment injectFragment(ProfileFragment instance) {
                ProfileFragmentInjector
                        .injectViewModelFactory(
                                instance, AppLockerComponent.this.injectorFactoryProvider.get());
                ProfileFragmentInjector
                        .injectFragmentInjector(instance,
                                SettingsFragmentSubcomponentImpl.getFragmentInjector(
                                        SettingsFragmentSubcomponentImpl.this));
                return instance;
            }

            @Override
            public void inject(ProfileFragment profileFragment) {
                injectFragment(profileFragment);
            }
        }
    }

    /**
     * Returned fresh by permissionsActivityBuilderProvider; create() rejects a null activity.
     */
    public final class PermissionsActivitySubcomponentBuilder
            implements PermissionsActivitySubcomponent.Factory {
        @Override
        public PermissionsActivitySubcomponent create(PermissionsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new PermissionsActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Has no fragment providers of its own, so its injectors know only the component's eight
     * classes.
     */
    public final class PermissionsActivitySubcomponentImpl
            implements PermissionsActivitySubcomponent {
        public PermissionsActivitySubcomponentImpl(PermissionsActivity instance) {
        }

        /**
         * Support injector from the component's eight-entry map, framework injector from the
         * component's createFragmentInjector, then the shared ViewModelFactory and a new
         * LockerConfig.
         */
        public final PermissionsActivity injectActivity(PermissionsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, createSupportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingInjector(AppLockerComponent.this));
            ViewModelFactoryInjector.injectViewModelFactory(instance,
                    AppLockerComponent.this.injectorFactoryProvider.get());
            LockerConfigInjector
                    .injectLockerConfig(instance, createPermissionHelper());
            return instance;
        }

        /**
         * Returns a new LockerConfig over the cached Context on every call, so each permissions
         * activity gets its own.
         */
        public final LockerConfig createPermissionHelper() {
            return new LockerConfig(AppLockerComponent.this.contextProvider.get());
        }

        public final DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        createSupportFragmentInjector() {
            // getInjectorMap builds a new eight-entry map on each call; the string-keyed map is
            // empty.
            return DispatchingAndroidInjector_Factory.newInstance(AppLockerComponent.getInjectorMap(AppLockerComponent.this),
                    ImmutableMap.of());
        }

        @Override
        public void inject(PermissionsActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Returned fresh by newPatternActivityBuilderProvider; create() rejects a null activity.
     */
    public final class CreateNewPatternActivitySubcomponentBuilder
            implements CreateNewPatternActivitySubcomponent.Factory {
        @Override
        public CreateNewPatternActivitySubcomponent create(CreateNewPatternActivity instance) {
            Preconditions.checkNotNull(instance);
            return new NewPatternActivitySubcomponentImpl(instance);
        }
    }

    public final class NewPatternActivitySubcomponentImpl
            implements CreateNewPatternActivitySubcomponent {
        public NewPatternActivitySubcomponentImpl(CreateNewPatternActivity instance) {
        }

        /**
         * Sets only the two fragment injectors, both over the component's eight classes, and the
         * shared ViewModelFactory.
         */
        public final CreateNewPatternActivity injectActivity(CreateNewPatternActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, createSupportFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingInjector(AppLockerComponent.this));
            ViewModelFactoryInjector.injectViewModelFactory(instance,
                    AppLockerComponent.this.injectorFactoryProvider.get());
            return instance;
        }

        public final DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        createSupportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(AppLockerComponent.getInjectorMap(AppLockerComponent.this),
                    ImmutableMap.of());
        }

        @Override
        public void inject(CreateNewPatternActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Returned fresh by overlayActivityBuilderProvider; create() rejects a null activity.
     */
    public final class OverlayActivitySubcomponentBuilder
            implements OverlayValidationActivitySubcomponent.Factory {
        @Override
        public OverlayValidationActivitySubcomponent create(OverlayValidationActivity instance) {
            Preconditions.checkNotNull(instance);
            return new OverlayActivitySubcomponentImpl(instance);
        }
    }

    public final class OverlayActivitySubcomponentImpl
            implements OverlayValidationActivitySubcomponent {

        public OverlayActivitySubcomponentImpl(OverlayValidationActivity instance) {
        }

        public final OverlayValidationActivity injectActivity(OverlayValidationActivity instance) {
            // The support injector comes from this class's createFragmentInjector, which uses the
            // component's eight-entry map; the framework injector is the component's own.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, createFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingInjector(AppLockerComponent.this));
            ViewModelFactoryInjector.injectViewModelFactory(instance,
                    AppLockerComponent.this.injectorFactoryProvider.get());
            // getFileManager builds a new FileManager with new on every injection, separate from
            // anything fileManagerProvider hands to the view models.
            FileManagerInjector.injectFileManager(instance, getFileManager(AppLockerComponent.this));
            return instance;
        }

        public final DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(AppLockerComponent.getInjectorMap(AppLockerComponent.this),
                    ImmutableMap.of());
        }

        @Override
        public void inject(OverlayValidationActivity activity) {
            injectActivity(activity);
        }
    }

    // Wires the application-wide providers and the view model map.
    @SuppressWarnings("unchecked")
    public final void initialize(
            final AppModule appModuleParam,
            final AppLockerModule appLockerModuleParam,
            final AppLockerApplication appLockerParam) {
        // Anonymous providers create a new builder on every get(); builders keep no state beyond
        // the outer-class link, so nothing is shared between lookups.
        this.mainActivityBuilderProvider =
                new Provider<AppLockerMainActivitySubcomponent.Factory>() {
                    @Override
                    public AppLockerMainActivitySubcomponent.Factory get() {
                        return new AppLockerMainActivitySubcomponentBuilder();
                    }
                };
        this.backgroundsActivityBuilderProvider =
                new Provider<BackgroundsActivitySubcomponent.Factory>() {
                    @Override
                    public BackgroundsActivitySubcomponent.Factory get() {
                        return new BackgroundsActivitySubcomponentBuilder();
                    }
                };
        this.intrudersActivityBuilderProvider =
                new Provider<IntrudersPhotosActivitySubcomponent.Factory>() {
                    @Override
                    public IntrudersPhotosActivitySubcomponent.Factory get() {
                        return new IntrudersPhotosSubcomponentBuilder();
                    }
                };
        this.settingsFragmentBuilderProvider =
                new Provider<SettingsFragmentSubcomponent.SettingsFragmentBuilder>() {
                    @Override
                    public SettingsFragmentSubcomponent.SettingsFragmentBuilder get() {
                        return new SettingsFragmentSubcomponentBuilder();
                    }
                };
        this.permissionsActivityBuilderProvider =
                new Provider<PermissionsActivitySubcomponent.Factory>() {
                    @Override
                    public PermissionsActivitySubcomponent.Factory get() {
                        return new PermissionsActivitySubcomponentBuilder();
                    }
                };
        this.newPatternActivityBuilderProvider =
                new Provider<CreateNewPatternActivitySubcomponent.Factory>() {
                    @Override
                    public CreateNewPatternActivitySubcomponent.Factory get() {
                        return new CreateNewPatternActivitySubcomponentBuilder();
                    }
                };
        this.overlayActivityBuilderProvider =
                new Provider<OverlayValidationActivitySubcomponent.Factory>() {
                    @Override
                    public OverlayValidationActivitySubcomponent.Factory get() {
                        return new OverlayActivitySubcomponentBuilder();
                    }
                };
        this.appLockerServiceBuilderProvider =
                new Provider<AppLockerServiceSubcomponent.AppLockerServiceBuilder>() {
                    @Override
                    public AppLockerServiceSubcomponent.AppLockerServiceBuilder get() {
                        return new AppLockerServiceSubcomponentBuilder();
                    }
                };
        // Every provider below is derived, directly or through others, from this one wrapped
        // application.
        this.appLockerProvider = InstanceFactory.create(appLockerParam);
        // DoubleCheck defers the factory to the first get() and caches that result, so AppModule
        // builds the Application and the Context once each.
        this.applicationProvider =
                DoubleCheck.provider(ApplicationFactory.create(appModuleParam, appLockerProvider));
        this.contextProvider =
                DoubleCheck.provider(ContextFactory.create(appModuleParam, appLockerProvider));
        // The database is created on first use and then reused; both managers below read it
        // through this provider.
        this.databaseProvider =
                DoubleCheck.provider(AppLockerDatabaseFactory.create(appLockerModuleParam, contextProvider));
        this.passwordManagerProvider =
                DoubleCheck.provider(AppLockerPasswordManagerFactory.create(appLockerModuleParam, databaseProvider));
        // Plain factory providers over the cached Context, with no DoubleCheck around them in this
        // component.
        this.encryptorProvider = PermissionHelperFactory.create(contextProvider);
        this.fileManagerProvider = FileManagerFactory.create(contextProvider);
        // Receives four providers rather than values, so the overlay view model's inputs are
        // resolved when the view model is requested.
        this.overlayViewModelProvider =
                OverlayValidationViewModelFactory
                        .create(applicationProvider, passwordManagerProvider, encryptorProvider,
                        fileManagerProvider);
        this.lockManagerProvider =
                DoubleCheck.provider(AppLockerLockManagerFactory.create(appLockerModuleParam, databaseProvider));
        // Built from the cached Context and LockManager; the settings and security view models
        // both take it.
        this.preferencesProvider =
                ContextConfigFactory.create(contextProvider, lockManagerProvider);
        this.settingsViewModelProvider =
                SettingsViewModelFactory.create(applicationProvider, preferencesProvider, lockManagerProvider,
                        encryptorProvider);
        this.newPatternViewModelProvider =
                CreateNewPatternViewModelFactory.create(passwordManagerProvider);
        // Cached through DoubleCheck even though its input provider is not, so the main view model
        // sees one Analytics object.
        this.analyticsProvider =
                DoubleCheck.provider(AnalyticsFactory.create(encryptorProvider));
        this.mainViewModelProvider =
                MainViewModelFactory.create(passwordManagerProvider, analyticsProvider);
        this.adsProvider = AdsViewModelFactory.create(encryptorProvider);
        this.securityViewModelProvider =
                SecurityViewModelFactory.create(preferencesProvider, lockManagerProvider);
        // The last view model provider; injectorMapProvider below reads every provider assigned
        // from here up.
        this.intrudersViewModelProvider =
                PhotosViewModelFactory.create(applicationProvider, fileManagerProvider);
        // This map has 13 view model classes, which matches the size hint of 13. The factory
        // looks up a requested view model class here. Every provider used below must already be
        // assigned above this statement. LockerViewModel and BackgroundsViewModel each get their
        // own ViewModelInstanceFactory.create() result.
        this.injectorMapProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13)
                                .put(OverlayValidationViewModel.class, (Provider) overlayViewModelProvider)
                                .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
                                .put(CreateNewPatternViewModel.class, (Provider) newPatternViewModelProvider)
                                .put(LockerViewModel.class, (Provider) ViewModelInstanceFactory.create(LockerViewModel.class))
                                .put(MainViewModel.class, (Provider) mainViewModelProvider)
                                .put(SubscriptionViewModel.class, (Provider) SubscriptionViewModelFactory.create())
                                .put(AdsViewModel.class, (Provider) adsProvider)
                                .put(SecurityViewModel.class, (Provider) securityViewModelProvider)
                                .put(BackgroundsViewModel.class, (Provider) ViewModelInstanceFactory.create(BackgroundsViewModel.class))
                                .put(IntrudersPhotosViewModel.class, (Provider) intrudersViewModelProvider)
                                .put(PermissionsViewModel.class, (Provider) ViewModelInstanceFactory.create(PermissionsViewModel.class))
                                .put(BackgroundsActivityViewModel.class, (Provider) ViewModelInstanceFactory.create(BackgroundsActivityViewModel.class))
                                .put(BackgroundsFragmentViewModel.class, (Provider) (Provider<BackgroundsFragmentViewModel>)
                                        () -> new BackgroundsFragmentViewModel(applicationProvider.get()))
                                .build();
        // Cached, so every injection in this class receives one ViewModelFactory wrapping the map
        // above.
        this.injectorFactoryProvider =
                DoubleCheck.provider(ViewModelFactoryProvider.create(injectorMapProvider));
    }

    /**
     * Static getters from here to getMainBuilderProvider expose the subcomponent-factory providers
     * to the nested classes, which put them as raw values in their eleven-entry maps.
     */
    public static Provider getServiceBuilderProvider(AppLockerComponent instance) {
        return instance.appLockerServiceBuilderProvider;
    }

    public static Provider getOverlayBuilderProvider(AppLockerComponent instance) {
        return instance.overlayActivityBuilderProvider;
    }

    public static Provider getPatternBuilderProvider(AppLockerComponent instance) {
        return instance.newPatternActivityBuilderProvider;
    }

    public static Provider getPermissionsBuilderProvider(AppLockerComponent instance) {
        return instance.permissionsActivityBuilderProvider;
    }

    public static Provider getSettingsBuilderProvider(AppLockerComponent instance) {
        return instance.settingsFragmentBuilderProvider;
    }

    public static Provider getIntrudersBuilderProvider(AppLockerComponent instance) {
        return instance.intrudersActivityBuilderProvider;
    }

    public static Provider getBackgroundsBuilderProvider(AppLockerComponent instance) {
        return instance.backgroundsActivityBuilderProvider;
    }

    public static Provider getMainBuilderProvider(AppLockerComponent instance) {
        return instance.mainActivityBuilderProvider;
    }

    /**
     * Returns the cached ViewModelFactory provider field as it stands.
     */
    public static Provider getInjectorFactoryProvider(AppLockerComponent instance) {
        return instance.injectorFactoryProvider;
    }

    /**
     * Builds a new eight-entry map on every call; the permissions, pattern and overlay
     * subcomponents use it for their support-fragment injectors.
     */
    public static Map getInjectorMap(AppLockerComponent instance) {
        return instance.createInjectorMap();
    }

    /**
     * Returns the cached Context provider field.
     */
    public static Provider getContextProvider(AppLockerComponent instance) {
        return instance.contextProvider;
    }

    /**
     * Returns a new framework-fragment injector on each call, over the component's eight classes.
     */
    public static DispatchingAndroidInjector getDispatchingInjector(AppLockerComponent instance) {
        return instance.createFragmentInjector();
    }

    /**
     * Returns a new FileManager on each call; the overlay activity receives its instance this way.
     */
    public static FileManager getFileManager(AppLockerComponent instance) {
        return instance.createFileManager();
    }

    /**
     * Returns the cached LockManager provider field.
     */
    public static Provider getPinProvider(AppLockerComponent instance) {
        return instance.lockManagerProvider;
    }

    /**
     * Returns the cached PasswordManager provider field.
     */
    public static Provider getPasswordProvider(AppLockerComponent instance) {
        return instance.passwordManagerProvider;
    }

    /**
     * Returns a new PermissionHelper on each call; the service receives its instance this way.
     */
    public static PermissionHelper getEncryptor(AppLockerComponent instance) {
        return instance.createEncryptor();
    }

    /**
     * Built with new over the cached Context, so no two callers share a FileManager created here.
     */
    public final FileManager createFileManager() {
        return new FileManager(contextProvider.get());
    }

    /**
     * Built with new over the cached Context, independent of encryptorProvider.
     */
    public final PermissionHelper createEncryptor() {
        return new PermissionHelper(contextProvider.get());
    }

    /**
     * Delegates to injectApplication and discards the returned instance.
     */
    @Override
    public void inject(AppLockerApplication appLockerApplication) {
        injectApplication(appLockerApplication);
    }

    /**
     * Entry point for building the graph: call seedInstance with the application, then build.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Sets the five dispatching injectors, each over its own copy of the eight-entry map, and
     * returns the same application.
     */
    public final AppLockerApplication injectApplication(AppLockerApplication instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance, createActivityInjector());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, createBroadcastReceiverInjector());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, createFragmentInjector());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, createServiceInjector());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, createContentProviderInjector());
        // Runs only after all five injectors are set, so the application is marked injected with
        // every member in place.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        return instance;
    }

    /**
     * Each of the five create methods from here builds a new injector over a new copy of the same
     * eight-entry map, with an empty string-keyed map.
     */
    public final DispatchingAndroidInjector<Activity> createActivityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector<BroadcastReceiver> createBroadcastReceiverInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector<Fragment> createFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector<Service> createServiceInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector<ContentProvider> createContentProviderInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), ImmutableMap.of());
    }

    public final Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>
    createInjectorMap() {
        // Eight entries, one per class injected at application level; the nested activity and
        // settings subcomponents copy these eight through the static getters and add their own
        // fragments.
        return ImmutableMap
                .<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>>builderWithExpectedSize(8)
                .put(
                        AppLockerMainActivity.class, (Provider) this.mainActivityBuilderProvider)
                .put(
                        BackgroundsActivity.class, (Provider) this.backgroundsActivityBuilderProvider)
                .put(
                        IntrudersPhotosActivity.class, (Provider) this.intrudersActivityBuilderProvider)
                .put(
                        SettingsFragment.class, (Provider) this.settingsFragmentBuilderProvider)
                .put(
                        PermissionsActivity.class, (Provider) this.permissionsActivityBuilderProvider)
                .put(
                        CreateNewPatternActivity.class, (Provider) this.newPatternActivityBuilderProvider)
                .put(
                        OverlayValidationActivity.class, (Provider) this.overlayActivityBuilderProvider)
                .put(
                        AppLockerService.class, (Provider) this.appLockerServiceBuilderProvider)
                .build();
    }

    /**
     * Returned fresh by appLockerServiceBuilderProvider; create() rejects a null service before
     * building the subcomponent.
     */
    public final class AppLockerServiceSubcomponentBuilder
            implements AppLockerServiceSubcomponent.AppLockerServiceBuilder {
        @Override
        public AppLockerServiceSubcomponent create(AppLockerService instance) {
            Preconditions.checkNotNull(instance);
            return new AppLockerServiceSubcomponentImpl(instance);
        }
    }
}

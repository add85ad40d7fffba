/*
 * Turns one upstream value into a repository or API client, with the id chosen at construction
 * selecting the result in get(). The id decides which type the wrapped provider's value is cast to
 * and what is built around it. Each get() asks the wrapped provider again and, except in case 3
 * where Retrofit's create builds the client, returns a newly constructed wrapper; nothing is
 * cached in this class. If the provider's value does not match the type the id expects, get()
 * throws ClassCastException at the cast.
 */
package app.rates2;

import app.di5.Provider2;

import api.OperationAccessApi;
import api.MercuryoCallbackApi;
import api.PushNotificationApi;
import api.PasscodeApi;
import api.LorlaTiaApi;
import api.RestrictedOperationApi;
import api.SettingsApi;
import api.SubscriptionApi;
import api.WalletApi;
import app.di.RetrofitModule;
import dagger.internal.Preconditions;
import marks.ItemModel;
import marks.PasswordSource;
import app.repository.OperationAccessRepository;
import app.repository.MercuryoApiHolder;
import app.repository.EventsRepository;
import app.repository.PromoUseCase;
import app.repository.PushNotificationRepository;
import app.repository.PasscodeRepository;
import app.repository.ZenriRexRepositoryImpl;
import app.repository.RestrictedOperationRepositoryImpl;
import app.repository.SessionStorage;
import app.repository.HelpCenterRepository;
import app.repository.NewsletterSubscriptionRepository;
import app.repository.WalletRepository;
import app.service.RetrofitClient;
import app.state4.EventStateHolder;

public final class ServiceFactory implements Provider2 {
    /**
     * Fixed at construction and read on every get() to pick the case. For example, 4 yields a
     * NewsletterSubscriptionRepository and 12 a HelpCenterRepository.
     */
    public final int id;
    /**
     * Upstream source, asked once per get() call. The type its value must have depends on id.
     */
    public final Provider2 provider;

    /**
     * No check is made on id here, so a bad id is only seen when get() runs.
     */
    public ServiceFactory(Provider2 provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    // Always provides the Retrofit-created client (binding 3).
    public ServiceFactory(RetrofitModule module, Provider2 provider) {
        this.id = 3;
        this.provider = provider;
    }

    // Builds the binding selected by id from the wrapped provider's value.
    @Override
    public final Object get() {
        // Ids 0 to 12 pick a case; every other id, negative included, builds the EventsRepository over the WalletApi.
        switch (id) {
            case 0:
                {
                    // Example: with id 0, provider.get() must return a PasswordSource, which is
                    // wrapped in a fresh PasswordSourceWrapper. Any other type throws
                    // ClassCastException at this cast.
                    PasswordSource service = (PasswordSource) provider.get();
                    return new PasswordSourceWrapper(service);
                }
            case 1:
                {
                    ItemModel service = (ItemModel) provider.get();
                    return new MetaRepository(service);
                }
            case 2:
                {
                    SessionStorage storage = (SessionStorage) provider.get();
                    return new SessionRepository(storage);
                }
            case 3:
                {
                    // The provider must yield the Retrofit instance here, not a RetrofitClient; the
                    // client is created from it.
                    retrofit2.Retrofit source = (retrofit2.Retrofit) provider.get();
                    // Retrofit's create returns an implementation of the RetrofitClient interface
                    // generated from its declared methods.
                    RetrofitClient retrofit = source.create(RetrofitClient.class);
                    // Dagger's check throws NullPointerException if create returned null, so this
                    // case never hands out a null client.
                    Preconditions.checkNotNullFromProvides(retrofit);
                    // The same object passed to checkNotNullFromProvides is returned.
                    return retrofit;
                }
            case 4:
                {
                    SubscriptionApi api = (SubscriptionApi) provider.get();
                    return new NewsletterSubscriptionRepository(api);
                }
            case 5:
                {
                    MercuryoCallbackApi api = (MercuryoCallbackApi) provider.get();
                    return new MercuryoApiHolder(api);
                }
            case 6:
                {
                    OperationAccessApi api = (OperationAccessApi) provider.get();
                    return new OperationAccessRepository(api);
                }
            case 7:
                {
                    // Unlike the neighbouring cases, this one expects an EventStateHolder rather
                    // than an API interface.
                    EventStateHolder store = (EventStateHolder) provider.get();
                    return new PromoUseCase(store);
                }
            case 8:
                {
                    PasscodeApi api = (PasscodeApi) provider.get();
                    return new PasscodeRepository(api);
                }
            case 9:
                {
                    RestrictedOperationApi api = (RestrictedOperationApi) provider.get();
                    return new RestrictedOperationRepositoryImpl(api);
                }
            case 10:
                {
                    PushNotificationApi api = (PushNotificationApi) provider.get();
                    return new PushNotificationRepository(api);
                }
            case 11:
                {
                    LorlaTiaApi api = (LorlaTiaApi) provider.get();
                    return new ZenriRexRepositoryImpl(api);
                }
            case 12:
                {
                    SettingsApi api = (SettingsApi) provider.get();
                    return new HelpCenterRepository(api);
                }
            default:
                {
                    WalletApi api = (WalletApi) provider.get();
                    return new EventsRepository(api);
                }
        }
    }
}

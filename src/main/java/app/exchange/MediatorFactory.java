/*
 * Builds one of four objects, chosen by an integer id fixed at construction, and pulls every
 * dependency from twelve injected providers whose meaning depends on that id. Ids 0 and 1 build an
 * ExchangeInteractor and an ExchangeOrderRepository from the first nine providers, then set three
 * mediator fields on the result from the last three. Id 2 builds an AuthRepository2, and any other
 * id builds a ProfileRepositoryImpl, each from all twelve providers. Each get call queries the
 * providers again and constructs a new instance, so whether dependencies are shared between builds
 * is decided by the providers.
 */
package app.exchange;

import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ChallengeMediator;
import com.jalronex.domain.mediators.FiatWalletMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;
import com.jalronex.domain.mediators.WalletMediator;

import app.storage.CacheStore;

import app.provider.UuidProvider;

import app.di5.Provider2;

import repositories.RateRepository;
import app.domain.ExchangeRepository;
import repositories.FeatureToggleRepository;
import app.repository.FiatWalletRepository;
import repositories.ProfileRepository;

import app.base.BaseMediator;

import app.rates2.AuthRepository2;
import app.rates2.MetaRepository;
import app.rates2.ProfileRepositoryImpl;

import app.repository.AuthRepository;
import app.repository.CountryRepository;
import app.repository.HelpCenterRepository;
import app.repository.PasscodeRepository;
import app.repository.ProfileInfoRepository;

import app.state4.ItemsStateHolder;
import app.state4.LivenessTokenCache;
import app.state4.PairStateHolder;

import app.storage.AuthPreferenceStorage;
import app.storage.PreferenceStorage;

import app.util3.AppLocaleProvider;

import exchange.ExchangeOrderRepository;

import marks.AffiliationRepository;
import marks.DispatcherProvider;
import marks.ItemModel;
import marks.NewsletterGateway;
import marks.ProfileDataSource;
import marks.ProfileSectionLocalDataSource;
import marks.SettingsSource;

/**
 * Implements Provider2, so callers obtain the built object through the same get method that this
 * class uses for its own dependencies.
 */
public final class MediatorFactory implements Provider2
{
    /**
     * Selects the branch of get: 0, 1 and 2 have their own cases, and every other value, including
     * negatives, falls to the default case.
     */
    public final int id;
    /**
     * Providers are positional. For example, provider1 must yield a RateRepository for id 0, a
     * MetaRepository for id 1, a DispatcherProvider for id 2 and a PairStateHolder otherwise. The
     * order at the construction site must therefore match the cast order of the chosen branch, or
     * get throws ClassCastException.
     */
    public final Provider2 provider1;
    public final Provider2 provider2;
    public final Provider2 provider3;
    public final Provider2 provider4;
    public final Provider2 provider5;
    public final Provider2 provider6;
    public final Provider2 provider7;
    public final Provider2 provider8;
    public final Provider2 provider9;
    public final Provider2 provider10;
    public final Provider2 provider11;
    public final Provider2 provider12;

    /**
     * The id comes last, after the twelve providers. No argument is checked, so a null provider
     * only surfaces as a NullPointerException when get reaches it.
     */
    public MediatorFactory(final Provider2 provider1, final Provider2 provider2, final Provider2 provider3, final Provider2 provider4, final Provider2 provider5, final Provider2 provider6, final Provider2 provider7, final Provider2 provider8, final Provider2 provider9, final Provider2 provider10, final Provider2 provider11, final Provider2 provider12, final int id) {
        this.id = id;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
        this.provider11 = provider11;
        this.provider12 = provider12;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0: {
                // Providers 1 to 9 are read in order and become the nine constructor arguments, in
                // the same order.
                final RateRepository amountUiModel = (RateRepository)this.provider1.get();
                final ExchangeRepository exchangeRepository = (ExchangeRepository)this.provider2.get();
                final WalletMediator walletMediator = (WalletMediator)this.provider3.get();
                final app.rates2.FiatWalletRepositoryImpl fiatWalletRepository = (app.rates2.FiatWalletRepositoryImpl)this.provider4.get();
                final FiatWalletMediator fiatWalletMediator = (FiatWalletMediator)this.provider5.get();
                final ChallengeMediator challengeMediator = (ChallengeMediator)this.provider6.get();
                final AuthMediator authMediator = (AuthMediator)this.provider7.get();
                final MetaRepository metaRepository = (MetaRepository)this.provider8.get();
                final CacheStore cacheStore = (CacheStore)this.provider9.get();
                // The double cast through Object lets the domain ExchangeRepository be passed
                // where app.rates2.ExchangeRepository is expected. The type is checked only at
                // runtime, so a mismatch appears as a ClassCastException here rather than at
                // compile time.
                final BaseMediator exchangeInteractor = new ExchangeInteractor(amountUiModel, (app.rates2.ExchangeRepository) (Object) exchangeRepository, walletMediator, (app.rates2.FiatWalletRepositoryImpl) (Object) fiatWalletRepository, fiatWalletMediator, challengeMediator, authMediator, metaRepository, cacheStore);
                // These three mediators are not constructor arguments but fields on BaseMediator,
                // so the object is only fully wired once all three lines have run. The
                // authMediator field takes provider10's value, which can differ from the one
                // provider7 supplied to the constructor.
                exchangeInteractor.authMediator = (AuthMediator)this.provider10.get();
                exchangeInteractor.profileMediator = (ProfileMediator)this.provider11.get();
                exchangeInteractor.transactionOnHoldMediator = (TransactionOnHoldMediator)this.provider12.get();
                return exchangeInteractor;
            }
            // Same shape as case 0, but the providers come in a different order: provider1 is the
            // MetaRepository, provider3 the RateRepository and provider5 the ExchangeRepository.
            case 1: {
                final MetaRepository metaRepository = (MetaRepository)this.provider1.get();
                final AuthMediator authMediator = (AuthMediator)this.provider2.get();
                final RateRepository amountUiModel = (RateRepository)this.provider3.get();
                final app.rates2.FiatWalletRepositoryImpl fiatWalletRepository = (app.rates2.FiatWalletRepositoryImpl)this.provider4.get();
                final ExchangeRepository exchangeRepository = (ExchangeRepository)this.provider5.get();
                final WalletMediator walletMediator = (WalletMediator)this.provider6.get();
                final ProfileMediator profileMediator = (ProfileMediator)this.provider7.get();
                final FeatureToggleRepository featureToggleRepository = (FeatureToggleRepository)this.provider8.get();
                // Here the ninth provider must yield a listeners.CombinedListener, whereas in case
                // 0 it yields a CacheStore.
                final listeners.CombinedListener cacheStore = (listeners.CombinedListener)this.provider9.get();
                final BaseMediator exchangeOrderRepository = new ExchangeOrderRepository(metaRepository, authMediator, amountUiModel, fiatWalletRepository, (app.rates2.ExchangeRepository) (Object) exchangeRepository, walletMediator, profileMediator, featureToggleRepository, cacheStore);
                // As in case 0, the three mediator fields are filled after construction from
                // providers 10 to 12.
                exchangeOrderRepository.authMediator = (AuthMediator)this.provider10.get();
                exchangeOrderRepository.profileMediator = (ProfileMediator)this.provider11.get();
                exchangeOrderRepository.transactionOnHoldMediator = (TransactionOnHoldMediator)this.provider12.get();
                return exchangeOrderRepository;
            }
            // All twelve providers feed the constructor, and no fields are set afterwards.
            case 2: {
                final DispatcherProvider dispatcherProvider = (DispatcherProvider)this.provider1.get();
                final AuthRepository authRepository = (AuthRepository)this.provider2.get();
                final PasscodeRepository passcodeRepository = (PasscodeRepository)this.provider3.get();
                final NewsletterGateway newsletterGateway = (NewsletterGateway)this.provider4.get();
                final AffiliationRepository affiliationRepository = (AffiliationRepository)this.provider5.get();
                final ItemModel itemModel = (ItemModel)this.provider6.get();
                final UuidProvider uuidProvider = (UuidProvider)this.provider7.get();
                final AppLocaleProvider appLocaleProvider = (AppLocaleProvider)this.provider8.get();
                final PreferenceStorage preferenceStorage = (PreferenceStorage)this.provider9.get();
                final ProfileRepository profileRepository = (ProfileRepository)this.provider10.get();
                final AuthPreferenceStorage authPreferenceStorage = (AuthPreferenceStorage)this.provider11.get();
                final LivenessTokenCache livenessTokenCache = (LivenessTokenCache)this.provider12.get();
                // The constructor order swaps the second and third values relative to read order:
                // provider3's PasscodeRepository is passed before provider2's AuthRepository.
                return new AuthRepository2(dispatcherProvider, passcodeRepository, authRepository, newsletterGateway, affiliationRepository, itemModel, uuidProvider, appLocaleProvider, preferenceStorage, profileRepository, authPreferenceStorage, livenessTokenCache);
            }
            // Reached for any id other than 0, 1 or 2. The twelve values are passed to the
            // constructor in exactly the order they are read.
            default: {
                final PairStateHolder pairStateHolder = (PairStateHolder)this.provider1.get();
                final PreferenceStorage preferenceStorage = (PreferenceStorage)this.provider2.get();
                final UuidProvider uuidProvider = (UuidProvider)this.provider3.get();
                final ProfileDataSource profileDataSource = (ProfileDataSource)this.provider4.get();
                final ItemModel itemModel = (ItemModel)this.provider5.get();
                final ProfileInfoRepository profileInfoRepository = (ProfileInfoRepository)this.provider6.get();
                final ProfileSectionLocalDataSource profileSectionLocalDataSource = (ProfileSectionLocalDataSource)this.provider7.get();
                final CountryRepository countryRepository = (CountryRepository)this.provider8.get();
                final SettingsSource settingsSource = (SettingsSource)this.provider9.get();
                final HelpCenterRepository helpCenterRepository = (HelpCenterRepository)this.provider10.get();
                final ItemsStateHolder itemsStateHolder = (ItemsStateHolder)this.provider11.get();
                final AppLocaleProvider appLocaleProvider = (AppLocaleProvider)this.provider12.get();
                return new ProfileRepositoryImpl(pairStateHolder, preferenceStorage, uuidProvider, profileDataSource, itemModel, profileInfoRepository, profileSectionLocalDataSource, countryRepository, settingsSource, helpCenterRepository, itemsStateHolder, appLocaleProvider);
            }
        }
    }
}

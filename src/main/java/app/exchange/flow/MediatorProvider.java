/*
 * Builds one of five mediator types on each get call, choosing the type by kind. Ten positional
 * providers feed the chosen constructor, and what each slot must supply depends on kind, so
 * whatever creates this object must wire the slots in the order the matching case reads them.
 * Three more providers, for auth, profile and on-hold transactions, are assigned to the new
 * object's BaseMediator fields after construction, the same way in every case. Unless a cast fails
 * first, each get call invokes all thirteen providers and returns a newly constructed object.
 */
package app.exchange.flow;

import app.di5.DelegateProvider;
import app.di5.Provider2;

import app.analytics2.AnalyticsHolder;
import app.analytics2.AnalyticsManager;
import app.storage.CacheStore;
import app.exchange7.ExchangeManager;
import app.mediator.AccountSetupUseCase;
import app.rates2.MetaRepository;
import app.repository.ConsentRepository;
import app.repository.ExchangeRepository;
import repositories.FeatureToggleRepository;
import app.repository.FiatWalletRepository;
import repositories.RateRepository;
import app.storage.PersistentPreferenceStorage;
import app.storage.PreferenceStorage;
import app.validation.ValidationSource;
import app.flow.continuations.MediatorHub;
import app.base.BaseMediator;
import app.account.HomeViewModel;

import com.jalronex.domain.mediators.AmlMediator;
import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ChallengeMediator;
import com.jalronex.domain.mediators.CurrencyMediator;
import com.jalronex.domain.mediators.ExchangeMediator;
import com.jalronex.domain.mediators.FeatureToggleMediator;
import com.jalronex.domain.mediators.FiatWalletMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.RateMediator;
import com.jalronex.domain.mediators.StakingMediator;
import com.jalronex.domain.mediators.StoriesMediator;
import com.jalronex.domain.mediators.SumsubMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;
import com.jalronex.domain.mediators.TransferMediator;
import com.jalronex.domain.mediators.ValidationMediator;
import com.jalronex.domain.mediators.WalletMediator;

public final class MediatorProvider implements Provider2 {
    /**
     * The mapping is 0 for FiatWalletUseCase, 1 for MediatorHub (the send screen's), 2 for HomeViewModel and 3
     * for ExchangeManager. Any other value gives AccountSetupUseCase. The kind is fixed for the
     * life of the object.
     */
    public final int kind;
    /**
     * The type each slot must return changes with kind: firstProvider, for example, must give a
     * RateRepository for kind 0, a MetaRepository for kinds 1 and 2, an AuthMediator for kind 3
     * and a MetaRepository otherwise.
     */
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;
    public final Provider2 fifthProvider;
    public final Provider2 sixthProvider;
    public final Provider2 seventhProvider;
    public final Provider2 eighthProvider;
    public final Provider2 ninthProvider;
    public final Provider2 tenthProvider;
    /**
     * These three are shared by every kind and read after the ten slots; their values go into
     * BaseMediator fields rather than into the constructor.
     */
    public final Provider2 authProvider;
    public final Provider2 profileProvider;
    public final Provider2 transactionOnHoldProvider;

    /**
     * authProvider is taken in as DelegateProvider but stored under the Provider2 field type.
     */
    public MediatorProvider(Provider2 firstProvider,
                            Provider2 secondProvider,
                            Provider2 thirdProvider,
                            Provider2 fourthProvider,
                            Provider2 fifthProvider,
                            Provider2 sixthProvider,
                            Provider2 seventhProvider,
                            Provider2 eighthProvider,
                            Provider2 ninthProvider,
                            Provider2 tenthProvider,
                            DelegateProvider authProvider,
                            Provider2 profileProvider,
                            Provider2 transactionOnHoldProvider,
                            int kind) {
        // The constructor only stores the providers and calls none of them, so no dependency is
        // created until get runs.
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.authProvider = authProvider;
        this.profileProvider = profileProvider;
        this.transactionOnHoldProvider = transactionOnHoldProvider;
    }

    /**
     * Within each case the order of provider calls is fixed: first through tenth, then
     * authProvider, profileProvider and transactionOnHoldProvider. A provider that returns the
     * wrong type throws ClassCastException at its cast, after the earlier providers have already
     * run.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 needs the rates2 ExchangeRepository and FiatWalletRepositoryImpl, not the
                // app.repository types of the same simple names imported above.
                RateRepository rateRepository = (RateRepository) firstProvider.get();
                app.rates2.ExchangeRepository exchangeRepository = (app.rates2.ExchangeRepository) secondProvider.get();
                WalletMediator walletMediator = (WalletMediator) thirdProvider.get();
                app.rates2.FiatWalletRepositoryImpl fiatWalletRepository = (app.rates2.FiatWalletRepositoryImpl) fourthProvider.get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) fifthProvider.get();
                ExchangeMediator exchangeMediator = (ExchangeMediator) sixthProvider.get();
                ChallengeMediator challengeMediator = (ChallengeMediator) seventhProvider.get();
                AuthMediator authMediator = (AuthMediator) eighthProvider.get();
                MetaRepository metaRepository = (MetaRepository) ninthProvider.get();
                CacheStore cacheStore = (CacheStore) tenthProvider.get();
                // Kind 0 takes the AuthMediator for the constructor from the eighth slot and a
                // second one for the field from authProvider; the two are the same object only if
                // the providers make them so.
                BaseMediator baseMediator = new FiatWalletUseCase(rateRepository, exchangeRepository, walletMediator, fiatWalletRepository, fiatWalletMediator, exchangeMediator, challengeMediator, authMediator, metaRepository, cacheStore);
                // These assignments run after the constructor returns, so code inside the
                // FiatWalletUseCase constructor cannot see the values set here.
                baseMediator.authMediator = (AuthMediator) authProvider.get();
                baseMediator.profileMediator = (ProfileMediator) profileProvider.get();
                baseMediator.transactionOnHoldMediator = (TransactionOnHoldMediator) transactionOnHoldProvider.get();
                // The result is returned as Object, so a caller must cast it to the type that
                // matches kind.
                return baseMediator;
            }
            case 1: {
                MetaRepository metaRepository = (MetaRepository) firstProvider.get();
                AmlMediator amlMediator = (AmlMediator) secondProvider.get();
                ConsentRepository consentRepository = (ConsentRepository) thirdProvider.get();
                AuthMediator authMediator = (AuthMediator) fourthProvider.get();
                CurrencyMediator currencyMediator = (CurrencyMediator) fifthProvider.get();
                RateMediator rateMediator = (RateMediator) sixthProvider.get();
                TransferMediator transferMediator = (TransferMediator) seventhProvider.get();
                ValidationMediator validationMediator = (ValidationMediator) eighthProvider.get();
                ProfileMediator profileMediator = (ProfileMediator) ninthProvider.get();
                ValidationSource validationSource = (ValidationSource) tenthProvider.get();
                // For kind 1 the constructor gets its AuthMediator from the fourth slot and its
                // ProfileMediator from the ninth, while profileProvider separately supplies the
                // field value.
                BaseMediator baseMediator = new MediatorHub(metaRepository, amlMediator, consentRepository, authMediator, currencyMediator, rateMediator, transferMediator, validationMediator, profileMediator, validationSource);
                baseMediator.authMediator = (AuthMediator) authProvider.get();
                baseMediator.profileMediator = (ProfileMediator) profileProvider.get();
                baseMediator.transactionOnHoldMediator = (TransactionOnHoldMediator) transactionOnHoldProvider.get();
                return baseMediator;
            }
            case 2: {
                MetaRepository metaRepository = (MetaRepository) firstProvider.get();
                AuthMediator authMediator = (AuthMediator) secondProvider.get();
                FeatureToggleRepository featureToggleRepository = (FeatureToggleRepository) thirdProvider.get();
                CurrencyMediator currencyMediator = (CurrencyMediator) fourthProvider.get();
                FeatureToggleMediator featureToggleMediator = (FeatureToggleMediator) fifthProvider.get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) sixthProvider.get();
                WalletMediator walletMediator = (WalletMediator) seventhProvider.get();
                RateMediator rateMediator = (RateMediator) eighthProvider.get();
                ProfileMediator profileMediator = (ProfileMediator) ninthProvider.get();
                StakingMediator stakingMediator = (StakingMediator) tenthProvider.get();
                // For kind 2 the constructor's AuthMediator comes from the second slot and its
                // ProfileMediator from the ninth.
                BaseMediator baseMediator = new HomeViewModel(metaRepository, authMediator, featureToggleRepository, currencyMediator, featureToggleMediator, fiatWalletMediator, walletMediator, rateMediator, profileMediator, stakingMediator);
                baseMediator.authMediator = (AuthMediator) authProvider.get();
                baseMediator.profileMediator = (ProfileMediator) profileProvider.get();
                baseMediator.transactionOnHoldMediator = (TransactionOnHoldMediator) transactionOnHoldProvider.get();
                return baseMediator;
            }
            case 3: {
                // Kind 3 reads AuthMediator from the first slot and MetaRepository from the tenth,
                // whereas the other cases take MetaRepository from the first or the ninth.
                AuthMediator authMediator = (AuthMediator) firstProvider.get();
                RateRepository rateRepository = (RateRepository) secondProvider.get();
                // The graph builds the rates2 repository, which ExchangeManager takes.
                Object exchangeRepository = thirdProvider.get();
                ExchangeMediator exchangeMediator = (ExchangeMediator) fourthProvider.get();
                WalletMediator walletMediator = (WalletMediator) fifthProvider.get();
                app.rates2.FiatWalletRepositoryImpl fiatWalletRepository = (app.rates2.FiatWalletRepositoryImpl) sixthProvider.get();
                AnalyticsHolder analyticsHolder = (AnalyticsHolder) seventhProvider.get();
                AnalyticsManager analyticsManager = (AnalyticsManager) eighthProvider.get();
                FeatureToggleMediator featureToggleMediator = (FeatureToggleMediator) ninthProvider.get();
                MetaRepository metaRepository = (MetaRepository) tenthProvider.get();
                // The third slot's value is checked against the rates2 ExchangeRepository only
                // here, when the constructor argument is evaluated, so a wrong type shows up after
                // slots four to ten have already been called.
                BaseMediator baseMediator = new ExchangeManager(authMediator, rateRepository, (app.rates2.ExchangeRepository) (Object) exchangeRepository, exchangeMediator, walletMediator, fiatWalletRepository, analyticsHolder, analyticsManager, featureToggleMediator, metaRepository);
                baseMediator.authMediator = (AuthMediator) authProvider.get();
                baseMediator.profileMediator = (ProfileMediator) profileProvider.get();
                baseMediator.transactionOnHoldMediator = (TransactionOnHoldMediator) transactionOnHoldProvider.get();
                return baseMediator;
            }
            default: {
                MetaRepository metaRepository = (MetaRepository) firstProvider.get();
                AuthMediator authMediator = (AuthMediator) secondProvider.get();
                ProfileMediator profileMediator = (ProfileMediator) thirdProvider.get();
                SumsubMediator sumsubMediator = (SumsubMediator) fourthProvider.get();
                StoriesMediator storiesMediator = (StoriesMediator) fifthProvider.get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) sixthProvider.get();
                FeatureToggleMediator featureToggleMediator = (FeatureToggleMediator) seventhProvider.get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) eighthProvider.get();
                PersistentPreferenceStorage persistentPreferenceStorage = (PersistentPreferenceStorage) ninthProvider.get();
                AnalyticsManager analyticsManager = (AnalyticsManager) tenthProvider.get();
                // In the default case, slots eight and nine supply the two preference storages and
                // slot ten the AnalyticsManager.
                BaseMediator baseMediator = new AccountSetupUseCase(metaRepository, authMediator, profileMediator, sumsubMediator, storiesMediator, fiatWalletMediator, featureToggleMediator, preferenceStorage, persistentPreferenceStorage, analyticsManager);
                baseMediator.authMediator = (AuthMediator) authProvider.get();
                baseMediator.profileMediator = (ProfileMediator) profileProvider.get();
                baseMediator.transactionOnHoldMediator = (TransactionOnHoldMediator) transactionOnHoldProvider.get();
                return baseMediator;
            }
        }
    }
}

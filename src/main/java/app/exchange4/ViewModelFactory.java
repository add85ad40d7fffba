/*
 * Creates one of seven BaseMediator subclasses on each get() call, selected by the caseId fixed at
 * construction. Each branch reads eight constructor arguments from provider1 to provider8 and
 * casts them to the types its constructor takes, so what a slot must supply depends on the case.
 * Every branch then fills the same three fields, authMediator, profileMediator and
 * transactionOnHoldMediator, from provider9, provider10 and provider11. Nothing is cached: each
 * call queries the providers again and returns a newly built object.
 */
package app.exchange4;

import app.analytics2.AnalyticsManager;
import app.base.BaseMediator;
import app.storage.CacheStore;
import app.di5.DelegateProvider;
import app.di5.Provider2;
import app.flow.continuations2.WalletPickerRepository;
import app.flow4.TransactionFeeHelper;
import app.flow5.AccountOverviewMediator;
import app.storage.PreferenceStorage;
import app.validation.ValidationSource;
import app.rates2.MetaRepository;
import app.rates2.NetworkLocalRepository;
import app.rates2.NetworkMonitor;
import app.rates2.ZenriRexRepository;
import app.holder.TaggedHolder;
import app.repository.ConsentRepository;
import app.rates2.ExchangeRepository;
import app.repository.FiatWalletRepository;
import repositories.RateRepository;
import app.rates2.WalletRepository;
import app.staking.StakingConsentUseCase;
import app.staking.StakingProfileUseCase;
import app.wallet.usecases.ZenriRexUseCase;

import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ConsentMediator;
import com.jalronex.domain.mediators.CryptoCurrencyMediator;
import com.jalronex.domain.mediators.CurrencyMediator;
import com.jalronex.domain.mediators.FeatureToggleMediator;
import com.jalronex.domain.mediators.FiatWalletMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.RateMediator;
import com.jalronex.domain.mediators.StakingMediator;
import com.jalronex.domain.mediators.TransactionMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;
import com.jalronex.domain.mediators.TransferMediator;
import com.jalronex.domain.mediators.WalletMediator;

/**
 * Because it is a Provider2 itself, an instance can be passed as a slot to another factory of this
 * kind.
 */
public final class ViewModelFactory implements Provider2 {
    /**
     * Fixed at construction. Values 0 to 5 pick specific types, and any other value, including
     * negatives, falls through to ZenriRexUseCase.
     */
    private final int caseId;

    /**
     * First constructor argument: a MetaRepository for cases 0, 2, 3, 4 and default, a
     * TaggedHolder for case 1, and a WalletMediator for case 5.
     */
    private final Provider2 provider1;

    /**
     * Every branch casts its result to ProfileMediator and stores it in the new object's
     * profileMediator field after construction.
     */
    private final Provider2 provider10;

    /**
     * Every branch casts its result to TransactionOnHoldMediator and stores it in
     * transactionOnHoldMediator after construction.
     */
    private final Provider2 provider11;

    /**
     * An AuthMediator for cases 0, 3, 4 and default; a StakingMediator, a RateMediator and a
     * TransactionMediator for cases 1, 2 and 5.
     */
    private final Provider2 provider2;

    /**
     * The expected type changes with the case, except that cases 0 and 3 both want a CacheStore
     * and cases 1 and 5 both want a ProfileMediator.
     */
    private final Provider2 provider3;

    /**
     * Slots 4 to 8 have no type common to every case; each branch's casts, read in slot order,
     * list what its providers must return.
     */
    private final Provider2 provider4;

    private final Provider2 provider5;

    private final Provider2 provider6;

    private final Provider2 provider7;

    private final Provider2 provider8;

    /**
     * Filled from a DelegateProvider, which must therefore be assignable to Provider2; every
     * branch casts its result to AuthMediator and stores it in authMediator after construction.
     */
    private final Provider2 provider9;

    /**
     * Stores the arguments without checks. A null provider surfaces only as a NullPointerException
     * when get() first calls it, and caseId comes last, after the eleven providers.
     */
    public ViewModelFactory(Provider2 provider, Provider2 provider2, Provider2 provider3, Provider2 provider4, Provider2 provider5, Provider2 provider6, Provider2 provider7, Provider2 provider8, DelegateProvider provider9, Provider2 provider10, Provider2 provider11, int caseId) {
        this.caseId = caseId;
        this.provider1 = provider;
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
    }

    /**
     * Each branch calls providers in slot order 1 to 8, builds the object, then calls 9 to 11. A
     * provider returning an object of the wrong type throws ClassCastException at its cast; a
     * failure in slots 9 to 11 discards the object already built.
     */
    @Override // app.di5.Provider2
    public final Object get() {
        // Example: with caseId 2, provider1 must yield a MetaRepository and provider7 a
        // TaggedHolder, while with caseId 1 the TaggedHolder comes from provider1.
        switch (this.caseId) {
            // ExchangeRepositoryImpl takes an AuthMediator from provider2 in its constructor and
            // then gets a second one from provider9 in its authMediator field.
            case 0:
                MetaRepository metaRepository = (MetaRepository) this.provider1.get();
                AuthMediator authMediator = (AuthMediator) this.provider2.get();
                CacheStore manager = (CacheStore) this.provider3.get();
                RateRepository rateRepositoryImpl = (RateRepository) this.provider4.get();
                // The cast targets the concrete class app.rates2.FiatWalletRepositoryImpl, so
                // provider5 must return that class or a subclass of it.
                app.rates2.FiatWalletRepositoryImpl fiatWalletRepository = (app.rates2.FiatWalletRepositoryImpl) this.provider5.get();
                WalletRepository walletRepositoryImpl = (WalletRepository) this.provider6.get();
                ExchangeRepository exchangeRepository = (ExchangeRepository) this.provider7.get();
                WalletMediator walletMediator = (WalletMediator) this.provider8.get();
                BaseMediator obj = new ExchangeRepositoryImpl(metaRepository, authMediator, manager, rateRepositoryImpl, fiatWalletRepository, walletRepositoryImpl, exchangeRepository, walletMediator);
                // These assignments run after the constructor returns, so the constructor cannot
                // see these values; the same three assignments close every branch.
                obj.authMediator = (AuthMediator) this.provider9.get();
                obj.profileMediator = (ProfileMediator) this.provider10.get();
                obj.transactionOnHoldMediator = (TransactionOnHoldMediator) this.provider11.get();
                return obj;
            // StakingProfileUseCase receives a ProfileMediator from provider3 in its constructor,
            // and provider10 later sets its profileMediator field as well.
            case 1:
                TaggedHolder configStore = (TaggedHolder) this.provider1.get();
                StakingMediator stakingMediator = (StakingMediator) this.provider2.get();
                ProfileMediator profileMediator = (ProfileMediator) this.provider3.get();
                WalletMediator walletMediator2 = (WalletMediator) this.provider4.get();
                MetaRepository metaRepository2 = (MetaRepository) this.provider5.get();
                AuthMediator authMediator2 = (AuthMediator) this.provider6.get();
                RateMediator rateMediator = (RateMediator) this.provider7.get();
                CurrencyMediator currencyMediator = (CurrencyMediator) this.provider8.get();
                BaseMediator obj2 = new StakingProfileUseCase(configStore, stakingMediator, profileMediator, walletMediator2, metaRepository2, authMediator2, rateMediator, currencyMediator);

                obj2.authMediator = (AuthMediator) this.provider9.get();
                obj2.profileMediator = (ProfileMediator) this.provider10.get();
                obj2.transactionOnHoldMediator = (TransactionOnHoldMediator) this.provider11.get();
                return obj2;
            // StakingConsentUseCase reads its TaggedHolder from provider7, not provider1 as in
            // case 1, and a ConsentRepository from provider8.
            case 2:
                MetaRepository metaRepository3 = (MetaRepository) this.provider1.get();
                RateMediator rateMediator2 = (RateMediator) this.provider2.get();
                CurrencyMediator currencyMediator2 = (CurrencyMediator) this.provider3.get();
                AuthMediator authMediator3 = (AuthMediator) this.provider4.get();
                WalletMediator walletMediator3 = (WalletMediator) this.provider5.get();
                ProfileMediator profileMediator2 = (ProfileMediator) this.provider6.get();
                TaggedHolder configStore2 = (TaggedHolder) this.provider7.get();
                ConsentRepository consentRepositoryImpl = (ConsentRepository) this.provider8.get();
                BaseMediator obj3 = new StakingConsentUseCase(metaRepository3, rateMediator2, currencyMediator2, authMediator3, walletMediator3, profileMediator2, configStore2, consentRepositoryImpl);

                obj3.authMediator = (AuthMediator) this.provider9.get();
                obj3.profileMediator = (ProfileMediator) this.provider10.get();
                obj3.transactionOnHoldMediator = (TransactionOnHoldMediator) this.provider11.get();
                return obj3;
            // For TransactionFeeHelper, provider1 to provider3 expect the same types as in case 0
            // (MetaRepository, AuthMediator, CacheStore); from provider4 on, the types differ.
            case 3:
                MetaRepository metaRepository4 = (MetaRepository) this.provider1.get();
                AuthMediator authMediator4 = (AuthMediator) this.provider2.get();
                CacheStore manager2 = (CacheStore) this.provider3.get();
                TransactionMediator transactionMediator = (TransactionMediator) this.provider4.get();
                CurrencyMediator currencyMediator3 = (CurrencyMediator) this.provider5.get();
                RateMediator rateMediator3 = (RateMediator) this.provider6.get();
                TransferMediator transferMediator = (TransferMediator) this.provider7.get();
                FeatureToggleMediator featureToggleMediator = (FeatureToggleMediator) this.provider8.get();

                BaseMediator obj4 = new TransactionFeeHelper(metaRepository4, authMediator4, manager2, transactionMediator, currencyMediator3, rateMediator3, transferMediator, featureToggleMediator);
                obj4.authMediator = (AuthMediator) this.provider9.get();
                obj4.profileMediator = (ProfileMediator) this.provider10.get();
                obj4.transactionOnHoldMediator = (TransactionOnHoldMediator) this.provider11.get();
                return obj4;
            // WalletPickerRepository is the only branch taking a NetworkLocalRepository, a
            // ConsentMediator and a ValidationSource, from provider3, provider5 and provider6.
            case 4:
                MetaRepository metaRepository5 = (MetaRepository) this.provider1.get();
                AuthMediator authMediator5 = (AuthMediator) this.provider2.get();
                NetworkLocalRepository networkLocalRepositoryImpl = (NetworkLocalRepository) this.provider3.get();
                ConsentRepository consentRepositoryImpl2 = (ConsentRepository) this.provider4.get();
                ConsentMediator consentMediator = (ConsentMediator) this.provider5.get();
                ValidationSource validationSource = (ValidationSource) this.provider6.get();
                WalletMediator walletMediator4 = (WalletMediator) this.provider7.get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) this.provider8.get();

                BaseMediator obj5 = new WalletPickerRepository(metaRepository5, authMediator5, networkLocalRepositoryImpl, consentRepositoryImpl2, consentMediator, validationSource, walletMediator4, fiatWalletMediator);
                obj5.authMediator = (AuthMediator) this.provider9.get();
                obj5.profileMediator = (ProfileMediator) this.provider10.get();
                obj5.transactionOnHoldMediator = (TransactionOnHoldMediator) this.provider11.get();
                return obj5;
            // AccountOverviewMediator takes MetaRepository and AuthMediator from provider7 and
            // provider8, not from provider1 and provider2 as cases 0, 3, 4 and default do.
            case 5:
                WalletMediator walletMediator5 = (WalletMediator) this.provider1.get();
                TransactionMediator transactionMediator2 = (TransactionMediator) this.provider2.get();
                ProfileMediator profileMediator3 = (ProfileMediator) this.provider3.get();
                CurrencyMediator currencyMediator4 = (CurrencyMediator) this.provider4.get();
                CryptoCurrencyMediator cryptoCurrencyMediator = (CryptoCurrencyMediator) this.provider5.get();
                FeatureToggleMediator featureToggleMediator2 = (FeatureToggleMediator) this.provider6.get();
                MetaRepository metaRepository6 = (MetaRepository) this.provider7.get();
                AuthMediator authMediator6 = (AuthMediator) this.provider8.get();

                BaseMediator obj6 = new AccountOverviewMediator(walletMediator5, transactionMediator2, profileMediator3, currencyMediator4, cryptoCurrencyMediator, featureToggleMediator2, metaRepository6, authMediator6);
                obj6.authMediator = (AuthMediator) this.provider9.get();
                obj6.profileMediator = (ProfileMediator) this.provider10.get();
                obj6.transactionOnHoldMediator = (TransactionOnHoldMediator) this.provider11.get();
                return obj6;
            // Catches every caseId not listed above, so an out-of-range id yields a
            // ZenriRexUseCase instead of throwing.
            default:
                // ZenriRexRepository, AnalyticsManager, PreferenceStorage and NetworkMonitor, read
                // from provider3 to provider6, appear in no other branch.
                MetaRepository metaRepository7 = (MetaRepository) this.provider1.get();
                AuthMediator authMediator7 = (AuthMediator) this.provider2.get();
                ZenriRexRepository zenriRexRepositoryImpl = (ZenriRexRepository) this.provider3.get();
                AnalyticsManager analyticsManager = (AnalyticsManager) this.provider4.get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) this.provider5.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) this.provider6.get();
                CurrencyMediator currencyMediator5 = (CurrencyMediator) this.provider7.get();
                FeatureToggleMediator featureToggleMediator3 = (FeatureToggleMediator) this.provider8.get();

                BaseMediator obj7 = new ZenriRexUseCase(metaRepository7, authMediator7, zenriRexRepositoryImpl, analyticsManager, preferenceStorage, networkMonitor, currencyMediator5, featureToggleMediator3);

                obj7.authMediator = (AuthMediator) this.provider9.get();
                obj7.profileMediator = (ProfileMediator) this.provider10.get();
                obj7.transactionOnHoldMediator = (TransactionOnHoldMediator) this.provider11.get();
                return obj7;
        }
    }
}

/*
 * Dependency provider that builds a new mediator on every get(): $id 0 builds an AccountMediator,
 * and any other $id builds a ProfileCoordinator. In both branches every one of the eighteen
 * constructor providers is read once, in field order, and cast to the type the chosen class
 * expects in that position. The same field therefore feeds different types in the two branches,
 * and the field names match only the $id 0 wiring. After construction, three further providers
 * fill the BaseMediator fields authMediator, profileMediator and transactionOnHoldMediator.
 */
package app.flow5;

import app.di5.DelegateProvider;
import app.di5.Provider2;

import app.analytics2.AnalyticsHolder;
import app.analytics2.AnalyticsManager;

import app.profile2.ProfileCoordinator;

import app.rates2.MetaRepository;

import app.storage.PreferenceStorage;
import app.storage.PersistentPreferenceStorage;

import com.jalronex.domain.mediators.AmlMediator;
import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ChallengeMediator;
import com.jalronex.domain.mediators.CryptoCurrencyMediator;
import com.jalronex.domain.mediators.CurrencyMediator;
import com.jalronex.domain.mediators.ExchangeMediator;
import com.jalronex.domain.mediators.FeatureToggleMediator;
import com.jalronex.domain.mediators.FiatWalletMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.RateMediator;
import com.jalronex.domain.mediators.StoriesMediator;
import com.jalronex.domain.mediators.MelriZoMediator;
import com.jalronex.domain.mediators.TransactionMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;
import com.jalronex.domain.mediators.WalletMediator;

import app.base.BaseMediator;

import app.repository.ConsentRepository;
import app.repository.ExchangeRepository;
import repositories.ProfileRepository;

public final class MediatorProvider implements Provider2 {
    /**
     * Chooses the class get builds: 0 gives AccountMediator, any other value gives
     * ProfileCoordinator.
     */
    public final int $id;
    /**
     * Cast to AmlMediator when $id is 0 but to CurrencyMediator otherwise, so what it supplies
     * must fit the branch that $id selects.
     */
    public final Provider2 amlProvider;
    public final Provider2 analyticsProvider;
    public final Provider2 authProvider;
    /**
     * Read only after construction, to set authMediator on the new object.
     */
    public final Provider2 authProviderLate;
    public final Provider2 challengeProvider;
    public final Provider2 cryptoCurrencyProvider;
    public final Provider2 cryptoSettingsProvider;
    public final Provider2 currencyProvider;
    /**
     * Supplies the MetaRepository passed first to both constructors.
     */
    public final Provider2 environment;
    public final Provider2 exchangeProvider;
    public final Provider2 featureSettingsProvider;
    public final Provider2 fiatWalletProvider;
    public final Provider2 ownerProvider;
    public final Provider2 profileProvider;
    public final Provider2 profileProviderLate;
    public final Provider2 rateProvider;
    public final Provider2 storiesProvider;
    public final Provider2 melriZoProvider;
    public final Provider2 transactionProvider;
    public final Provider2 walletProvider;
    public final Provider2 transactionOnHoldProvider;

    /**
     * Stored in argument order; the two DelegateProvider parameters become authProvider and
     * authProviderLate.
     */
    public MediatorProvider(Provider2 environment2, DelegateProvider delegateProvider, Provider2 provider, Provider2 provider2, Provider2 provider3, Provider2 provider4, Provider2 provider5, Provider2 provider6, Provider2 provider7, Provider2 provider8, Provider2 provider9, Provider2 provider10, Provider2 provider11, Provider2 provider12, Provider2 provider13, Provider2 provider14, Provider2 provider15, Provider2 provider16, DelegateProvider delegateProvider2, Provider2 provider17, Provider2 provider18, int i) {
        this.$id = i;
        this.environment = environment2;
        this.authProvider = delegateProvider;
        this.amlProvider = provider;
        this.cryptoSettingsProvider = provider2;
        this.currencyProvider = provider3;
        this.cryptoCurrencyProvider = provider4;
        this.rateProvider = provider5;
        this.exchangeProvider = provider6;
        this.walletProvider = provider7;
        this.fiatWalletProvider = provider8;
        this.challengeProvider = provider9;
        this.profileProvider = provider10;
        this.transactionProvider = provider11;
        this.featureSettingsProvider = provider12;
        this.storiesProvider = provider13;
        this.melriZoProvider = provider14;
        this.ownerProvider = provider15;
        this.analyticsProvider = provider16;
        this.authProviderLate = delegateProvider2;
        this.profileProviderLate = provider17;
        this.transactionOnHoldProvider = provider18;
    }

    @Override
    public final Object get() {
        switch (this.$id) {
            case 0:
                // Casts follow AccountMediator's parameter order; a provider yielding a different
                // type fails here with ClassCastException.
                BaseMediator accountMediator = new AccountMediator((MetaRepository) this.environment.get(), (AuthMediator) this.authProvider.get(), (AmlMediator) this.amlProvider.get(), (ConsentRepository) this.cryptoSettingsProvider.get(), (CurrencyMediator) this.currencyProvider.get(), (CryptoCurrencyMediator) this.cryptoCurrencyProvider.get(), (RateMediator) this.rateProvider.get(), (ExchangeMediator) this.exchangeProvider.get(), (WalletMediator) this.walletProvider.get(), (FiatWalletMediator) this.fiatWalletProvider.get(), (ChallengeMediator) this.challengeProvider.get(), (ProfileMediator) this.profileProvider.get(), (TransactionMediator) this.transactionProvider.get(), (app.rates2.ExchangeRepository) this.featureSettingsProvider.get(), (ProfileRepository) this.storiesProvider.get(), (AnalyticsManager) this.melriZoProvider.get(), (AnalyticsHolder) this.ownerProvider.get(), (PreferenceStorage) this.analyticsProvider.get());
                // These values are assigned after the constructor returns, so the constructor
                // itself cannot read them.
                accountMediator.authMediator = (AuthMediator) this.authProviderLate.get();
                accountMediator.profileMediator = (ProfileMediator) this.profileProviderLate.get();
                accountMediator.transactionOnHoldMediator = (TransactionOnHoldMediator) this.transactionOnHoldProvider.get();
                return accountMediator;
            default:
                // Same eighteen providers in the same order, cast to ProfileCoordinator's
                // parameter types, e.g. cryptoSettingsProvider must now yield a
                // CryptoCurrencyMediator and profileProvider a PreferenceStorage.
                BaseMediator profileCoordinator = new ProfileCoordinator((MetaRepository) this.environment.get(), (AuthMediator) this.authProvider.get(), (CurrencyMediator) this.amlProvider.get(), (CryptoCurrencyMediator) this.cryptoSettingsProvider.get(), (WalletMediator) this.currencyProvider.get(), (RateMediator) this.cryptoCurrencyProvider.get(), (ProfileMediator) this.rateProvider.get(), (FiatWalletMediator) this.exchangeProvider.get(), (ChallengeMediator) this.walletProvider.get(), (app.rates2.ExchangeRepository) this.fiatWalletProvider.get(), (ExchangeMediator) this.challengeProvider.get(), (PreferenceStorage) this.profileProvider.get(), (PersistentPreferenceStorage) this.transactionProvider.get(), (ProfileRepository) this.featureSettingsProvider.get(), (StoriesMediator) this.storiesProvider.get(), (FeatureToggleMediator) this.melriZoProvider.get(), (MelriZoMediator) this.ownerProvider.get(), (AnalyticsManager) this.analyticsProvider.get());
                // Same three post-construction assignments as the $id 0 branch.
                profileCoordinator.authMediator = (AuthMediator) this.authProviderLate.get();
                profileCoordinator.profileMediator = (ProfileMediator) this.profileProviderLate.get();
                profileCoordinator.transactionOnHoldMediator = (TransactionOnHoldMediator) this.transactionOnHoldProvider.get();
                return profileCoordinator;
        }
    }
}

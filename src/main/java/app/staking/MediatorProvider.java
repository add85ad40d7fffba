/*
 * Builds one of four mediator objects on each get call, chosen by variant, from ten injected
 * providers. Every call asks each provider for a fresh value and returns a new object: seven
 * values go to the constructor, then three more are written into the BaseMediator fields
 * authMediator, profileMediator and transactionOnHoldMediator. Which type a provider must yield
 * depends on the variant, not on the field's name, so a provider wired for one variant causes a
 * ClassCastException in another.
 */
package app.staking;

import app.di5.DelegateProvider;
import app.di5.Provider2;

import app.flow5.FiatChallengeMediator;
import app.mediator.WalletRateUseCase;
import app.rates2.MetaRepository;
import app.rates2.ReferralProgramRepository;

import app.base.BaseMediator;

import com.jalronex.domain.mediators.AmlMediator;
import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ChallengeMediator;
import com.jalronex.domain.mediators.ConsentMediator;
import com.jalronex.domain.mediators.CurrencyMediator;
import com.jalronex.domain.mediators.FeatureToggleMediator;
import com.jalronex.domain.mediators.FiatWalletMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.RateMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;
import com.jalronex.domain.mediators.WalletMediator;

import app.holder.TaggedHolder;
import app.repository.ConsentRepository;
import repositories.FeatureToggleRepository;

import factories.DashboardFactory;

public final class MediatorProvider
implements Provider2 {
    // selects which mediator gets built
    public final int variant;
    /**
     * All ten fields are read in every branch, so each must be non-null whatever the variant.
     */
    public final Provider2 configProvider;
    public final Provider2 currencyProvider;
    public final Provider2 featureToggleProvider;
    public final Provider2 onHoldProvider;
    public final Provider2 profileProvider;
    public final Provider2 rateProvider;
    public final Provider2 sessionProvider;
    public final Provider2 walletProvider;
    public final Provider2 authProvider;
    public final Provider2 secondaryAuthProvider;

    /**
     * Arguments are stored in a different order from the field declarations: the second goes to
     * walletProvider, the third to featureToggleProvider, the sixth to authProvider, the seventh
     * to currencyProvider, and the DelegateProvider to secondaryAuthProvider. The variant comes
     * last.
     */
    public MediatorProvider(Provider2 provider, Provider2 provider2, Provider2 provider3, Provider2 provider4, Provider2 provider5, Provider2 provider6, Provider2 provider7, DelegateProvider delegateProvider, Provider2 provider8, Provider2 provider9, int variant) {
        this.variant = variant;
        this.configProvider = provider;
        this.walletProvider = provider2;
        this.featureToggleProvider = provider3;
        this.rateProvider = provider4;
        this.sessionProvider = provider5;
        this.authProvider = provider6;
        this.currencyProvider = provider7;
        this.secondaryAuthProvider = delegateProvider;
        this.profileProvider = provider8;
        this.onHoldProvider = provider9;
    }

    @Override
    public final Object get() {
        // 0 builds WalletUuidUseCase, 1 FiatChallengeMediator, 2 WalletRateUseCase; any other
        // value, such as 3 or -1, falls to the default and builds DashboardFactory.
        switch (this.variant) {
            // In this branch walletProvider must yield an AuthMediator, featureToggleProvider a
            // ProfileMediator, rateProvider a ChallengeMediator, sessionProvider a
            // ConsentMediator, authProvider a FeatureToggleMediator and currencyProvider a
            // ReferralProgramRepository.
            default: {
                MetaRepository metaRepository = (MetaRepository)this.configProvider.get();
                AuthMediator authMediator = (AuthMediator)this.walletProvider.get();
                ProfileMediator profileMediator = (ProfileMediator)this.featureToggleProvider.get();
                ChallengeMediator challengeMediator = (ChallengeMediator)this.rateProvider.get();
                ConsentMediator consentMediator = (ConsentMediator)this.sessionProvider.get();
                FeatureToggleMediator featureToggleMediator = (FeatureToggleMediator)this.authProvider.get();
                ReferralProgramRepository referralProgramRepository = (ReferralProgramRepository)this.currencyProvider.get();
                // The three BaseMediator fields are set only after the constructor returns, so the
                // new object's constructor cannot see them; the same three assignments close every
                // branch.
                Object object = new DashboardFactory(metaRepository, authMediator, profileMediator, challengeMediator, consentMediator, featureToggleMediator, referralProgramRepository);
                ((BaseMediator)object).authMediator = (AuthMediator)this.secondaryAuthProvider.get();
                ((BaseMediator)object).profileMediator = (ProfileMediator)this.profileProvider.get();
                ((BaseMediator)object).transactionOnHoldMediator = (TransactionOnHoldMediator)this.onHoldProvider.get();
                return object;
            }
            // Here featureToggleProvider yields a CurrencyMediator, rateProvider a
            // FiatWalletMediator, sessionProvider a WalletMediator, authProvider a RateMediator
            // and currencyProvider a FeatureToggleRepository.
            case 2: {
                MetaRepository metaRepository = (MetaRepository)this.configProvider.get();
                AuthMediator authMediator = (AuthMediator)this.walletProvider.get();
                CurrencyMediator currencyMediator = (CurrencyMediator)this.featureToggleProvider.get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator)this.rateProvider.get();
                WalletMediator walletMediator = (WalletMediator)this.sessionProvider.get();
                RateMediator rateMediator = (RateMediator)this.authProvider.get();
                FeatureToggleRepository featureToggleRepository = (FeatureToggleRepository)this.currencyProvider.get();
                Object object = new WalletRateUseCase(metaRepository, authMediator, currencyMediator, fiatWalletMediator, walletMediator, rateMediator, featureToggleRepository);
                ((BaseMediator)object).authMediator = (AuthMediator)this.secondaryAuthProvider.get();
                ((BaseMediator)object).profileMediator = (ProfileMediator)this.profileProvider.get();
                ((BaseMediator)object).transactionOnHoldMediator = (TransactionOnHoldMediator)this.onHoldProvider.get();
                return object;
            }
            // Here featureToggleProvider yields an AmlMediator, rateProvider a ConsentRepository,
            // sessionProvider a CurrencyMediator, authProvider a FiatWalletMediator and
            // currencyProvider a ChallengeMediator.
            case 1: {
                MetaRepository metaRepository = (MetaRepository)this.configProvider.get();
                AuthMediator authMediator = (AuthMediator)this.walletProvider.get();
                AmlMediator amlMediator = (AmlMediator)this.featureToggleProvider.get();
                ConsentRepository consentRepository = (ConsentRepository)this.rateProvider.get();
                CurrencyMediator currencyMediator = (CurrencyMediator)this.sessionProvider.get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator)this.authProvider.get();
                ChallengeMediator challengeMediator = (ChallengeMediator)this.currencyProvider.get();
                Object object = new FiatChallengeMediator(metaRepository, authMediator, amlMediator, consentRepository, currencyMediator, fiatWalletMediator, challengeMediator);
                ((BaseMediator)object).authMediator = (AuthMediator)this.secondaryAuthProvider.get();
                ((BaseMediator)object).profileMediator = (ProfileMediator)this.profileProvider.get();
                ((BaseMediator)object).transactionOnHoldMediator = (TransactionOnHoldMediator)this.onHoldProvider.get();
                return object;
            }
            // Case 0 has an empty body and drops out of the switch into the code below it.
            case 0: 
        }
        // Only this branch needs configProvider to yield the staking repository (a TaggedHolder) and sessionProvider a
        // MetaRepository.
        Object object = (TaggedHolder)this.configProvider.get();
        // Only in this branch does walletProvider yield a WalletMediator and authProvider an
        // AuthMediator.
        WalletMediator walletMediator = (WalletMediator)this.walletProvider.get();
        FeatureToggleMediator featureToggleMediator = (FeatureToggleMediator)this.featureToggleProvider.get();
        RateMediator rateMediator = (RateMediator)this.rateProvider.get();
        MetaRepository metaRepository = (MetaRepository)this.sessionProvider.get();
        AuthMediator authMediator = (AuthMediator)this.authProvider.get();
        CurrencyMediator currencyMediator = (CurrencyMediator)this.currencyProvider.get();
        // The variable first held the TaggedHolder and is then reused for the new use case, which
        // receives it as its first argument.
        object = new WalletUuidUseCase((TaggedHolder)object, walletMediator, featureToggleMediator, rateMediator, metaRepository, authMediator, currencyMediator);
        ((BaseMediator)object).authMediator = (AuthMediator)this.secondaryAuthProvider.get();
        ((BaseMediator)object).profileMediator = (ProfileMediator)this.profileProvider.get();
        ((BaseMediator)object).transactionOnHoldMediator = (TransactionOnHoldMediator)this.onHoldProvider.get();
        return object;
    }
}

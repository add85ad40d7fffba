/*
 * Supplies interactors that all extend BaseMediator, picking which one from the kind fixed at
 * construction. The six positional providers, primary through senary, feed the chosen interactor's
 * constructor, and the type each must yield changes with kind, so callers must wire them in the
 * order the matching case reads them. After the constructor runs, every case sets the same three
 * mediator fields from authProvider, profileProvider and transactionHoldProvider. Each get() call
 * builds a new interactor and calls get() on all nine providers.
 */
package app.interactors;

import app.analytics2.FiatWalletEventSenderFactory;
import app.storage.CacheStore;
import app.challenge.ChallengeUseCase;
import app.holder.TaggedHolder;
import repositories.FeatureToggleRepository;
import repositories.PaymentOptionsRepository;
import repositories.PaymentsRepository;
import app.contracts.PushTokenFetcherApi;
import validation.ValidationManager;
import app.fiat.IbanUseCase;
import app.fiat.PaymentUseCase;
import app.base.BaseMediator;
import app.rates2.MetaRepository;
import app.storage.PreferenceStorage;
import app.validation.ValidationSource;
import app.staking.StakingConsentUseCase;
import app.staking.StakingTermsUseCase;
import app.staking.StakingUseCase;
import app.staking.WalletStakingUseCase;

import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ChallengeMediator;
import com.jalronex.domain.mediators.ConsentMediator;
import com.jalronex.domain.mediators.CurrencyMediator;
import com.jalronex.domain.mediators.FiatWalletMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.RateMediator;
import com.jalronex.domain.mediators.StakingMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;
import com.jalronex.domain.mediators.WalletMediator;

import app.di5.DelegateProvider;
import app.di5.Provider2;

import wallet.CryptoWalletResolver;

public final class MediatorFactory implements Provider2 {
    /**
     * Chooses the case in get(). Values 0 through 6 pick a specific interactor, and any other
     * value, negatives included, goes to the default CryptoWalletResolver branch.
     */
    public final int kind;
    /**
     * Supplies the AuthMediator written into the built interactor's authMediator field after its
     * constructor returns, in every case.
     */
    public final Provider2 authProvider;
    /**
     * primary through senary have no fixed type; each case casts them differently. For example,
     * tertiary is read as ValidationManager for kind 0, MetaRepository for 1 and 3, RateMediator
     * for 2, FiatWalletMediator for 4, PreferenceStorage for 5, ProfileMediator for 6 and
     * PaymentsRepository otherwise.
     */
    public final Provider2 primary;
    public final Provider2 profileProvider;
    public final Provider2 quaternary;
    public final Provider2 quinary;
    public final Provider2 secondary;
    public final Provider2 senary;
    public final Provider2 tertiary;
    public final Provider2 transactionHoldProvider;

    /**
     * Parameters arrive in a different order than the fields are declared: the seventh, a
     * DelegateProvider, becomes authProvider, and kind comes last. A provider that yields the
     * wrong type for the chosen kind does not fail here; it fails later with a ClassCastException
     * inside get().
     */
    public MediatorFactory(Provider2 provider, Provider2 provider2, Provider2 provider3, Provider2 provider4, Provider2 provider5, Provider2 provider6, DelegateProvider delegateProvider, Provider2 provider7, Provider2 provider8, int kind) {
        this.kind = kind;
        this.primary = provider;
        this.secondary = provider2;
        this.tertiary = provider3;
        this.quaternary = provider4;
        this.quinary = provider5;
        this.senary = provider6;
        // DelegateProvider can fill this field only because it is a Provider2 subtype.
        this.authProvider = delegateProvider;
        this.profileProvider = provider7;
        this.transactionHoldProvider = provider8;
    }

    // Each kind builds a different interactor and then injects the shared mediators into it.
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Kind 0 reads primary and secondary as MetaRepository and AuthMediator, the same
                // pair that kinds 2, 5, 6 and the default read from those two slots.
                MetaRepository metaRepository = (MetaRepository) this.primary.get();
                AuthMediator authMediator = (AuthMediator) this.secondary.get();
                ValidationManager validationManager = (ValidationManager) this.tertiary.get();
                // Two classes share the name PushTokenRegistrar. The one from app.auth.session2 is
                // only a constructor argument here, while the one built below is the class in this
                // package.
                app.auth.session2.PushTokenRegistrar sessionTokenRegistrar = (app.auth.session2.PushTokenRegistrar) this.quaternary.get();
                PushTokenFetcherApi pushTokenFetcherApi = (PushTokenFetcherApi) this.quinary.get();
                FiatWalletEventSenderFactory eventSenderFactory = (FiatWalletEventSenderFactory) this.senary.get();
                // The interactor is held as BaseMediator so that the three shared fields below are
                // set the same way in every case.
                BaseMediator mediator = new PushTokenRegistrar(metaRepository, authMediator, validationManager, sessionTokenRegistrar, pushTokenFetcherApi, eventSenderFactory);
                // These assignments run after the constructor, so they replace whatever it stored
                // there. The AuthMediator from authProvider may be a different object from the one
                // read from secondary and passed in.
                mediator.authMediator = (AuthMediator) this.authProvider.get();
                mediator.profileMediator = (ProfileMediator) this.profileProvider.get();
                // Each case returns from inside its block, so control never falls through to the
                // next kind.
                mediator.transactionOnHoldMediator = (TransactionOnHoldMediator) this.transactionHoldProvider.get();
                return mediator;
            }
            case 1: {
                // Kind 1 builds StakingUseCase, whose constructor takes a StakingMediator first.
                // Here primary must supply a StakingMediator instead of the MetaRepository most
                // other kinds expect in that slot.
                StakingMediator stakingMediator = (StakingMediator) this.primary.get();
                TaggedHolder configStore = (TaggedHolder) this.secondary.get();
                MetaRepository metaRepository = (MetaRepository) this.tertiary.get();
                AuthMediator authMediator = (AuthMediator) this.quaternary.get();
                RateMediator rateMediator = (RateMediator) this.quinary.get();
                CurrencyMediator currencyMediator = (CurrencyMediator) this.senary.get();
                BaseMediator mediator = new StakingUseCase(stakingMediator, configStore, metaRepository, authMediator, rateMediator, currencyMediator);
                mediator.authMediator = (AuthMediator) this.authProvider.get();
                mediator.profileMediator = (ProfileMediator) this.profileProvider.get();
                mediator.transactionOnHoldMediator = (TransactionOnHoldMediator) this.transactionHoldProvider.get();
                return mediator;
            }
            case 2: {
                MetaRepository metaRepository = (MetaRepository) this.primary.get();
                AuthMediator authMediator = (AuthMediator) this.secondary.get();
                RateMediator rateMediator = (RateMediator) this.tertiary.get();
                CurrencyMediator currencyMediator = (CurrencyMediator) this.quaternary.get();
                // Kind 2 reads its TaggedHolder from quinary, while kinds 1 and 3 read one from
                // secondary and primary, so a TaggedHolder provider must be wired into a different
                // slot for each.
                TaggedHolder configStore = (TaggedHolder) this.quinary.get();
                WalletMediator walletMediator = (WalletMediator) this.senary.get();
                BaseMediator mediator = new WalletStakingUseCase(metaRepository, authMediator, rateMediator, currencyMediator, configStore, walletMediator);
                mediator.authMediator = (AuthMediator) this.authProvider.get();
                mediator.profileMediator = (ProfileMediator) this.profileProvider.get();
                mediator.transactionOnHoldMediator = (TransactionOnHoldMediator) this.transactionHoldProvider.get();
                return mediator;
            }
            case 3: {
                TaggedHolder configStore = (TaggedHolder) this.primary.get();
                ConsentMediator consentMediator = (ConsentMediator) this.secondary.get();
                MetaRepository metaRepository = (MetaRepository) this.tertiary.get();
                AuthMediator authMediator = (AuthMediator) this.quaternary.get();
                RateMediator rateMediator = (RateMediator) this.quinary.get();
                CurrencyMediator currencyMediator = (CurrencyMediator) this.senary.get();
                // Kind 3 passes configStore first and ConsentMediator second, matching the order
                // in which primary and secondary were read.
                BaseMediator mediator = new StakingTermsUseCase(configStore, consentMediator, metaRepository, authMediator, rateMediator, currencyMediator);
                mediator.authMediator = (AuthMediator) this.authProvider.get();
                mediator.profileMediator = (ProfileMediator) this.profileProvider.get();
                mediator.transactionOnHoldMediator = (TransactionOnHoldMediator) this.transactionHoldProvider.get();
                return mediator;
            }
            case 4: {
                // Kind 4 puts MetaRepository and AuthMediator in the last two slots, quinary and
                // senary, while CacheStore and ChallengeMediator lead its constructor.
                CacheStore cacheStore = (CacheStore) this.primary.get();
                ChallengeMediator challengeMediator = (ChallengeMediator) this.secondary.get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) this.tertiary.get();
                RateMediator rateMediator = (RateMediator) this.quaternary.get();
                MetaRepository metaRepository = (MetaRepository) this.quinary.get();
                AuthMediator authMediator = (AuthMediator) this.senary.get();
                BaseMediator mediator = new ChallengeUseCase(cacheStore, challengeMediator, fiatWalletMediator, rateMediator, metaRepository, authMediator);
                mediator.authMediator = (AuthMediator) this.authProvider.get();
                mediator.profileMediator = (ProfileMediator) this.profileProvider.get();
                mediator.transactionOnHoldMediator = (TransactionOnHoldMediator) this.transactionHoldProvider.get();
                return mediator;
            }
            case 5: {
                MetaRepository metaRepository = (MetaRepository) this.primary.get();
                AuthMediator authMediator = (AuthMediator) this.secondary.get();
                PreferenceStorage resultSource = (PreferenceStorage) this.tertiary.get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) this.quaternary.get();
                // Kind 5 needs a CryptoWalletResolver from quinary. That is the same type the
                // default branch returns, so a MediatorFactory built with a kind outside 0 to 6
                // yields a value of the type this slot needs.
                CryptoWalletResolver cryptoWalletResolver = (CryptoWalletResolver) this.quinary.get();
                FiatWalletEventSenderFactory eventSenderFactory = (FiatWalletEventSenderFactory) this.senary.get();
                BaseMediator mediator = new IbanUseCase(metaRepository, authMediator, resultSource, fiatWalletMediator, cryptoWalletResolver, eventSenderFactory);
                mediator.authMediator = (AuthMediator) this.authProvider.get();
                mediator.profileMediator = (ProfileMediator) this.profileProvider.get();
                mediator.transactionOnHoldMediator = (TransactionOnHoldMediator) this.transactionHoldProvider.get();
                return mediator;
            }
            case 6: {
                MetaRepository metaRepository = (MetaRepository) this.primary.get();
                AuthMediator authMediator = (AuthMediator) this.secondary.get();
                // Kind 6 reads a ProfileMediator from tertiary for the constructor, then assigns
                // profileMediator again from profileProvider a few lines below; the two can be
                // distinct objects.
                ProfileMediator profileMediator = (ProfileMediator) this.tertiary.get();
                CurrencyMediator currencyMediator = (CurrencyMediator) this.quaternary.get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) this.quinary.get();
                ValidationSource validationSource = (ValidationSource) this.senary.get();
                BaseMediator mediator = new PaymentUseCase(metaRepository, authMediator, profileMediator, currencyMediator, fiatWalletMediator, validationSource);
                mediator.authMediator = (AuthMediator) this.authProvider.get();
                mediator.profileMediator = (ProfileMediator) this.profileProvider.get();
                mediator.transactionOnHoldMediator = (TransactionOnHoldMediator) this.transactionHoldProvider.get();
                return mediator;
            }
            // Any kind outside 0 to 6, for example 7 or -1, lands here and produces a
            // CryptoWalletResolver.
            default: {
                MetaRepository metaRepository = (MetaRepository) this.primary.get();
                AuthMediator authMediator = (AuthMediator) this.secondary.get();
                PaymentsRepository paymentsRepository = (PaymentsRepository) this.tertiary.get();
                PaymentOptionsRepository paymentOptionsRepository = (PaymentOptionsRepository) this.quaternary.get();
                FeatureToggleRepository featureToggleRepository = (FeatureToggleRepository) this.quinary.get();
                WalletMediator walletMediator = (WalletMediator) this.senary.get();
                // The constructor takes paymentOptionsRepository before paymentsRepository, the
                // reverse of the order they were read, so tertiary must provide the
                // PaymentsRepository and quaternary the PaymentOptionsRepository.
                BaseMediator mediator = new CryptoWalletResolver(metaRepository, authMediator, paymentOptionsRepository, paymentsRepository, featureToggleRepository, walletMediator);
                mediator.authMediator = (AuthMediator) this.authProvider.get();
                mediator.profileMediator = (ProfileMediator) this.profileProvider.get();
                mediator.transactionOnHoldMediator = (TransactionOnHoldMediator) this.transactionHoldProvider.get();
                return mediator;
            }
        }
    }
}

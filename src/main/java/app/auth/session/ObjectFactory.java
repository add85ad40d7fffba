/*
 * Builds one of several kinds of object on demand, chosen by an integer selector fixed at
 * construction. Eight provider slots are held in final fields. Each get() reads all eight slots,
 * casts each result to the type its branch expects and passes the values to a newly created
 * instance, so every call returns a fresh object and nothing is cached between calls. Branches
 * differ in which slot supplies which dependency and in the order the constructor takes its
 * arguments. The second constructor fixes the selector at 28, which no case label matches, so such
 * factories produce a ChatSession.
 */
package app.auth.session;

import app.interactor.TransferInteractorImpl;
import app.flow.continuations.TransferInteractor;

import app.interactors.DeviceTokenSyncer;

import app.staking.RateUseCase;
import app.staking.StakingInteractor;

import app.secureprefs.WalletPreferences;

import android.content.Context;

import app.coroutine.ScopeProvider;

import app.di.api.ApiFactory;

import app.di5.Provider2;

import app.util.provider.ValueProvider;

import app.account.PhoneDataSource;

import app.analytics2.AnalyticsHolder2;
import app.analytics2.AnalyticsManager;
import app.analytics2.FiatWalletEventSenderFactory;

import app.auth.session2.PushTokenRegistrar;

import app.currency3.ChallengeRepository;
import app.currency3.WalletChallengeViewModel;

import app.flow4.WalletMediator2;

import app.flow5.ExchangeRateFeatureAccess;
import app.flow5.PositiveBalanceWalletsSource;

import app.profile5.ReferralSettings;

import app.usecases.AgreementsUseCase;

import app.wallet2.CurrencyWalletFinder;

import app.wallet.usecases.SettingsUseCase;

import app.util3.AppLocaleProvider;

import app.state4.ListEventHolder;
import app.state4.StringTriple;

import app.network.LocalAddressFinder;

import app.repository.HelpCenterRepository;
import app.repository.OperationRepository;
import app.repository.UserSessionStore;
import app.repository.WalletEventsRepositoryImpl;

import app.rates2.ConsentRepositoryImpl;
import app.rates2.MetaRepository;
import app.rates2.NetworkMonitor;
import app.rates2.PushTokenSync;
import app.rates2.ReferralProgramRepository;
import app.rates2.WalletRepository;

import api.WalletTransferApi;

import billing.PriceSource;

import exchange.TransactionLocaleRepository;

import marks.AgreementType;
import marks.AgreementsRemoteDataSource;
import marks.Marker;
import marks.SettingsSource;

import app.base.BaseMediator;

import app.storage.CacheStore;
import listeners.CombinedListener;
import app.ui.draw.PushInitListener;
import app.storage.WalletPreferenceStorage;

import app.support.SupportInteractor;

import app.support.chat.SupportChatClient;

import device.HardwareIDProvider;
import app.contracts.CustomerIoSink;
import validation.ValidationManager;
import app.services.TokenStorage;

import app.evnelor.EvneLorViewModel;
import app.fiat.FiatWalletViewModel;
import app.fiatwallet.FiatConversionUseCase;
import app.fiat.FiatWithdrawalViewModel;

import app.dispatchers.AppDispatchers;
import app.events.loggers.ContextEventLogger;

import app.storage.PreferenceStorage;

import apiv2.OperationV2Api;

import app.locale.LocaleProvider;

import app.chat.ConversationKit;

import app.chat.session.ChatMessageStore;
import app.chat.session.ChatSession;
import app.chat.session.ChatSettings;

import app.chat.history.ChatHistory;

import com.zalmeza.android.fpjs_pro_internal.AccountRepository;
import app.holder.TaggedHolder;
import app.repository.ConsentRepository;
import repositories.FeatureToggleRepository;
import repositories.ProfileRepository;

import kotlin.jvm.functions.Function0;

import com.jalronex.data.mappers.CounterpartyDataMapper;
import com.jalronex.data.mappers.FiatTransactionMapper;
import com.jalronex.data.mappers.FiatWalletMapper;
import com.jalronex.data.mappers.ProfileMapper;
import com.jalronex.data.mappers.StakingMapper;
import com.jalronex.data.mappers.TransferMapper;
import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ChallengeMediator;
import com.jalronex.domain.mediators.ConsentMediator;
import com.jalronex.domain.mediators.CurrencyMediator;
import com.jalronex.domain.mediators.ExchangeMediator;
import com.jalronex.domain.mediators.FeatureToggleMediator;
import com.jalronex.domain.mediators.FiatWalletMediator;
import com.jalronex.domain.mediators.PasswordChangeMediator;
import com.jalronex.domain.mediators.PhoneMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.RateMediator;
import com.jalronex.domain.mediators.MelriZoMediator;
import com.jalronex.domain.mediators.TransactionMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;
import com.jalronex.domain.mediators.TransferMediator;
import com.jalronex.domain.mediators.WalletMediator;

/**
 * Because ObjectFactory implements Provider2, one factory can fill a slot of another, and the
 * branches' output and input types overlap: selector 27 returns an OperationRepository, the type
 * selector 25 casts slot two to, and selector 22 returns the PushTokenRegistrar that selector 6
 * reads from slot four.
 */
public final class ObjectFactory
implements Provider2 {
    // Chooses which object get() builds.
    public final int selector;
    /**
     * Slots two to eight are typed ValueProvider. Branches 0 to 27 cast them to Provider2 before
     * calling get(), while the default branch calls get() on them directly. Every branch reads all
     * eight slots, so a single null slot makes every get() call throw NullPointerException.
     */
    public final ValueProvider secondProvider;
    /**
     * The type expected from slot three changes with the selector, for example
     * PasswordChangeMediator for selector 0 but CacheStore for selector 13, so a factory's slots
     * only make sense together with its selector.
     */
    public final ValueProvider thirdProvider;
    /**
     * Slot four holds an ApiFactory when the second constructor is used; the default branch casts
     * its result to LocaleProvider.
     */
    public final ValueProvider fourthProvider;
    public final ValueProvider fifthProvider;
    /**
     * Slots six, seven and eight feed the fields written after construction in the mediator
     * branches, but in branches 24, 25, 27 and default they are ordinary constructor inputs.
     */
    public final ValueProvider sixthProvider;
    public final ValueProvider seventhProvider;
    public final ValueProvider eighthProvider;
    /**
     * Slot one is typed Provider2, so its get() needs no cast. It is read first in every numbered
     * case and last in the default branch.
     */
    public final Provider2 baseProvider;

    /**
     * Takes slot one first, then slots two to eight, then the selector. The selector is stored
     * without a range check: 5 builds a SupportInteractor, while 28, -1 or 100 all fall to the
     * default branch.
     */
    public ObjectFactory(Provider2 baseProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider, Provider2 fifthProvider, Provider2 sixthProvider, Provider2 seventhProvider, Provider2 eighthProvider, int selector) {
        this.selector = selector;
        this.baseProvider = baseProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    /**
     * Fixes the selector at 28 and moves slot one to the last parameter. With this constructor
     * get() always takes the default branch and builds a ChatSession, casting the ApiFactory's
     * get() result to LocaleProvider.
     */
    public ObjectFactory(ValueProvider secondProvider, ValueProvider thirdProvider, ApiFactory fourthProvider, ValueProvider fifthProvider, ValueProvider sixthProvider, ValueProvider seventhProvider, ValueProvider eighthProvider, Provider2 baseProvider) {
        this.selector = 28;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.baseProvider = baseProvider;
    }

    /*
     * Most selectors build a mediator from five providers and then inject the
     * shared auth, profile and on-hold mediators from the last three.
     */
    @Override
    public final Object get() {
        // Every branch returns from inside its block, so no case falls through. Each cast on a
        // get() result is checked at run time. A provider wired to the wrong slot therefore shows
        // up here as a ClassCastException rather than when the factory is constructed, while a
        // null result passes the cast and reaches the constructor.
        switch (this.selector) {
            // PasswordChangeViewModel is neither imported nor qualified, so it lives in this
            // class's own package; the same holds for the types built by selectors 1 and 3. The
            // slot order matches its constructor order. The auth and profile mediators it receives
            // from slots two and four come from separate provider calls than those in slots six
            // and seven, so the constructor argument and the later field may hold different
            // objects.
            case 0: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                PasswordChangeMediator passwordChangeMediator = (PasswordChangeMediator) ((Provider2) this.thirdProvider).get();
                ProfileMediator profileMediator = (ProfileMediator) ((Provider2) this.fourthProvider).get();
                ValidationManager passwordValidator = (ValidationManager) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new PasswordChangeViewModel(metaRepository, authMediator, passwordChangeMediator, profileMediator, passwordValidator);
                // These writes run after the constructor returns, so they replace whatever the
                // constructor stored in the same BaseMediator fields, and the three provider calls
                // happen only once the instance already exists. The same closing steps repeat in
                // every mediator branch below.
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // Same five-slot shape as selector 0, except slot five must yield a
            // FeatureToggleMediator instead of a ValidationManager; the result is a
            // PasswordChangeWithToggleViewModel.
            case 1: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                PasswordChangeMediator passwordChangeMediator = (PasswordChangeMediator) ((Provider2) this.thirdProvider).get();
                ProfileMediator profileMediator = (ProfileMediator) ((Provider2) this.fourthProvider).get();
                FeatureToggleMediator featureToggleMediator = (FeatureToggleMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new PasswordChangeWithToggleViewModel(metaRepository, authMediator, passwordChangeMediator, profileMediator, featureToggleMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // Builds the TransferInteractor imported from app.flow.continuations, not the
            // TransferInteractorImpl of selector 4. The slots give the meta repository, then the
            // auth, currency and rate mediators, then a ConsentRepository, all in constructor
            // order.
            case 2: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                CurrencyMediator currencyMediator = (CurrencyMediator) ((Provider2) this.thirdProvider).get();
                RateMediator rateMediator = (RateMediator) ((Provider2) this.fourthProvider).get();
                ConsentRepository consentRepository = (ConsentRepository) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new TransferInteractor(metaRepository, authMediator, currencyMediator, rateMediator, consentRepository);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // ClaimRewardContinuation takes a FeatureToggleRepository in slot three, whereas
            // selectors 1, 10, 16 and 19 read a FeatureToggleMediator. Slots four and five are the
            // transfer and transaction mediators, passed in that order.
            case 3: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                FeatureToggleRepository featureToggleRepository = (FeatureToggleRepository) ((Provider2) this.thirdProvider).get();
                TransferMediator transferMediator = (TransferMediator) ((Provider2) this.fourthProvider).get();
                TransactionMediator transactionMediator = (TransactionMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new ClaimRewardContinuation(metaRepository, authMediator, featureToggleRepository, transferMediator, transactionMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // Slots four and five are reversed compared with selector 3: the transaction mediator
            // comes first and the transfer mediator second, matching TransferInteractorImpl's
            // parameter order. Slot three is a ProfileMediator.
            case 4: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                ProfileMediator profileMediator = (ProfileMediator) ((Provider2) this.thirdProvider).get();
                TransactionMediator transactionMediator = (TransactionMediator) ((Provider2) this.fourthProvider).get();
                TransferMediator transferMediator = (TransferMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new TransferInteractorImpl(metaRepository, authMediator, profileMediator, transactionMediator, transferMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // SupportInteractor receives the meta repository, auth and consent mediators, an
            // AnalyticsManager and a HardwareIDProvider, in slot order.
            case 5: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                ConsentMediator consentMediator = (ConsentMediator) ((Provider2) this.thirdProvider).get();
                AnalyticsManager analyticsManager = (AnalyticsManager) ((Provider2) this.fourthProvider).get();
                HardwareIDProvider deviceInfoProvider = (HardwareIDProvider) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new SupportInteractor(metaRepository, authMediator, consentMediator, analyticsManager, deviceInfoProvider);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // Slot three here is an AnalyticsHolder2 rather than the AnalyticsManager read by
            // selectors 5, 12 and 21. Slot four is a PushTokenRegistrar and slot five a
            // TokenStorage, and DeviceTokenSyncer takes all five in slot order.
            case 6: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                AnalyticsHolder2 analyticsHolder = (AnalyticsHolder2) ((Provider2) this.thirdProvider).get();
                PushTokenRegistrar pushTokenRegistrar = (PushTokenRegistrar) ((Provider2) this.fourthProvider).get();
                TokenStorage tokenStorage = (TokenStorage) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new DeviceTokenSyncer(metaRepository, authMediator, analyticsHolder, pushTokenRegistrar, tokenStorage);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // AgreementsUseCase takes its arguments in a different order from the slots. Traced:
            // slot five (challenge mediator) becomes the second argument, slot three (consent) the
            // third, slot four (profile) the fourth, and slot one (meta repository) moves to the
            // end.
            case 7: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                ConsentMediator consentMediator = (ConsentMediator) ((Provider2) this.thirdProvider).get();
                ProfileMediator profileMediator = (ProfileMediator) ((Provider2) this.fourthProvider).get();
                ChallengeMediator challengeMediator = (ChallengeMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new AgreementsUseCase(authMediator, challengeMediator, consentMediator, profileMediator, metaRepository);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // Slot one here is a RateMediator, not the meta repository most branches read first.
            // RateUseCase receives auth (slot four), currency (slot five), rate (slot one), the
            // TaggedHolder (slot two) and the meta repository (slot three).
            case 8: {
                RateMediator rateMediator = (RateMediator) this.baseProvider.get();
                TaggedHolder configStore = (TaggedHolder) ((Provider2) this.secondProvider).get();
                MetaRepository metaRepository = (MetaRepository) ((Provider2) this.thirdProvider).get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.fourthProvider).get();
                CurrencyMediator currencyMediator = (CurrencyMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new RateUseCase(authMediator, currencyMediator, rateMediator, configStore, metaRepository);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // StakingInteractor takes the same five types in the same argument order as
            // RateUseCase in selector 8, yet its slots are laid out differently: TaggedHolder
            // first, then meta, auth, currency and rate. The two selectors therefore need
            // differently ordered providers.
            case 9: {
                TaggedHolder configStore = (TaggedHolder) this.baseProvider.get();
                MetaRepository metaRepository = (MetaRepository) ((Provider2) this.secondProvider).get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.thirdProvider).get();
                CurrencyMediator currencyMediator = (CurrencyMediator) ((Provider2) this.fourthProvider).get();
                RateMediator rateMediator = (RateMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new StakingInteractor(authMediator, currencyMediator, rateMediator, configStore, metaRepository);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // This is the only mediator branch whose slot one is a CombinedListener. The meta
            // repository and the auth, transaction and feature-toggle mediators follow it, in
            // TransactionLocaleRepository's constructor order.
            case 10: {
                CombinedListener cacheStore = (CombinedListener) this.baseProvider.get();
                MetaRepository metaRepository = (MetaRepository) ((Provider2) this.secondProvider).get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.thirdProvider).get();
                TransactionMediator transactionMediator = (TransactionMediator) ((Provider2) this.fourthProvider).get();
                FeatureToggleMediator featureToggleMediator = (FeatureToggleMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new TransactionLocaleRepository(cacheStore, metaRepository, authMediator, transactionMediator, featureToggleMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // ChallengeRepository's constructor takes the same types in the same order as
            // AgreementsUseCase in selector 7, but the slots differ. Here challenge, consent and
            // profile sit in slots three to five in argument order, and only the meta repository
            // from slot one moves to the last argument.
            case 11: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                ChallengeMediator challengeMediator = (ChallengeMediator) ((Provider2) this.thirdProvider).get();
                ConsentMediator consentMediator = (ConsentMediator) ((Provider2) this.fourthProvider).get();
                ProfileMediator profileMediator = (ProfileMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new ChallengeRepository(authMediator, challengeMediator, consentMediator, profileMediator, metaRepository);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // Slot order equals constructor order: meta repository, then the auth, challenge and
            // wallet mediators, then an AnalyticsManager.
            case 12: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                ChallengeMediator challengeMediator = (ChallengeMediator) ((Provider2) this.thirdProvider).get();
                WalletMediator walletMediator = (WalletMediator) ((Provider2) this.fourthProvider).get();
                AnalyticsManager analyticsManager = (AnalyticsManager) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new WalletChallengeViewModel(metaRepository, authMediator, challengeMediator, walletMediator, analyticsManager);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // WalletMediator2 receives a CacheStore from slot three, between the auth and currency
            // mediators; all arguments follow slot order.
            case 13: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                CacheStore cacheStore = (CacheStore) ((Provider2) this.thirdProvider).get();
                CurrencyMediator currencyMediator = (CurrencyMediator) ((Provider2) this.fourthProvider).get();
                RateMediator rateMediator = (RateMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new WalletMediator2(metaRepository, authMediator, cacheStore, currencyMediator, rateMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // CurrencyWalletFinder gets the wallet, fiat wallet and MelriZo mediators from slots
            // three to five, in that order.
            case 14: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                WalletMediator walletMediator = (WalletMediator) ((Provider2) this.thirdProvider).get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) ((Provider2) this.fourthProvider).get();
                MelriZoMediator melriZoMediator = (MelriZoMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new CurrencyWalletFinder(metaRepository, authMediator, walletMediator, fiatWalletMediator, melriZoMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // Slot four must yield an Android Context and slot five an AppDispatchers.
            // PhoneDataSource takes all five values in slot order, with the phone mediator from
            // slot three.
            case 15: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                PhoneMediator phoneMediator = (PhoneMediator) ((Provider2) this.thirdProvider).get();
                Context context = (Context) ((Provider2) this.fourthProvider).get();
                AppDispatchers appDispatchers = (AppDispatchers) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new PhoneDataSource(metaRepository, authMediator, phoneMediator, context, appDispatchers);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // FiatConversionUseCase gets the profile, fiat wallet and feature-toggle mediators
            // from slots three to five, in constructor order.
            case 16: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                ProfileMediator profileMediator = (ProfileMediator) ((Provider2) this.thirdProvider).get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) ((Provider2) this.fourthProvider).get();
                FeatureToggleMediator featureToggleMediator = (FeatureToggleMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new FiatConversionUseCase(metaRepository, authMediator, profileMediator, fiatWalletMediator, featureToggleMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // FiatWithdrawalViewModel takes its arguments nearly reversed from the slots: event
            // sender factory (slot five), auth (slot two), fiat wallet (slot four), rate (slot
            // three) and meta repository (slot one).
            case 17: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                RateMediator rateMediator = (RateMediator) ((Provider2) this.thirdProvider).get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) ((Provider2) this.fourthProvider).get();
                FiatWalletEventSenderFactory eventSenderFactory = (FiatWalletEventSenderFactory) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new FiatWithdrawalViewModel(eventSenderFactory, authMediator, fiatWalletMediator, rateMediator, metaRepository);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // Builds the same FiatWithdrawalViewModel with the same argument order as selector 17.
            // The only difference is that slot three supplies the fiat wallet mediator and slot
            // four the rate mediator. A factory wired for selector 17 but given 18 would cast its
            // rate mediator in slot three to FiatWalletMediator.
            case 18: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) ((Provider2) this.thirdProvider).get();
                RateMediator rateMediator = (RateMediator) ((Provider2) this.fourthProvider).get();
                FiatWalletEventSenderFactory eventSenderFactory = (FiatWalletEventSenderFactory) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new FiatWithdrawalViewModel(eventSenderFactory, authMediator, fiatWalletMediator, rateMediator, metaRepository);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // An ExchangeMediator comes from slot one, followed by the rate and feature-toggle
            // mediators. The meta repository and auth mediator come last, in slots four and five,
            // which is also their position in the constructor.
            case 19: {
                ExchangeMediator exchangeMediator = (ExchangeMediator) this.baseProvider.get();
                RateMediator rateMediator = (RateMediator) ((Provider2) this.secondProvider).get();
                FeatureToggleMediator featureToggleMediator = (FeatureToggleMediator) ((Provider2) this.thirdProvider).get();
                MetaRepository metaRepository = (MetaRepository) ((Provider2) this.fourthProvider).get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new ExchangeRateFeatureAccess(exchangeMediator, rateMediator, featureToggleMediator, metaRepository, authMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // Same layout as selector 19, except slot three yields a WalletMediator;
            // PositiveBalanceWalletsSource takes the five values in slot order.
            case 20: {
                ExchangeMediator exchangeMediator = (ExchangeMediator) this.baseProvider.get();
                RateMediator rateMediator = (RateMediator) ((Provider2) this.secondProvider).get();
                WalletMediator walletMediator = (WalletMediator) ((Provider2) this.thirdProvider).get();
                MetaRepository metaRepository = (MetaRepository) ((Provider2) this.fourthProvider).get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new PositiveBalanceWalletsSource(exchangeMediator, rateMediator, walletMediator, metaRepository, authMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // SettingsUseCase gets an AnalyticsManager, a PreferenceStorage and a NetworkMonitor
            // from slots three to five, in constructor order; PreferenceStorage is also what
            // selector 25 reads from slot seven.
            case 21: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                AnalyticsManager analyticsManager = (AnalyticsManager) ((Provider2) this.thirdProvider).get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) ((Provider2) this.fourthProvider).get();
                NetworkMonitor networkMonitor = (NetworkMonitor) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new SettingsUseCase(metaRepository, authMediator, analyticsManager, preferenceStorage, networkMonitor);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // PushTokenRegistrar gets a PushTokenSync, a PushInitListener and a CustomerIoSink
            // from slots three to five, in slot order; the result has the type selector 6 reads
            // from slot four.
            case 22: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                PushTokenSync pushTokenSync = (PushTokenSync) ((Provider2) this.thirdProvider).get();
                PushInitListener deviceInfoProvider = (PushInitListener) ((Provider2) this.fourthProvider).get();
                CustomerIoSink notificationSettings = (CustomerIoSink) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new PushTokenRegistrar(metaRepository, authMediator, pushTokenSync, deviceInfoProvider, notificationSettings);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // PriceSource reads one ProfileMediator from slot one and another from slot seven. The
            // first is a constructor argument, and the second is written into the profileMediator
            // field afterwards through a separate provider call. Slot two is a ProfileRepository
            // and slot three a WalletMediator.
            case 23: {
                ProfileMediator profileMediator = (ProfileMediator) this.baseProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) ((Provider2) this.secondProvider).get();
                WalletMediator walletMediator = (WalletMediator) ((Provider2) this.thirdProvider).get();
                MetaRepository metaRepository = (MetaRepository) ((Provider2) this.fourthProvider).get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new PriceSource(profileMediator, profileRepository, walletMediator, metaRepository, authMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // This is the first branch that passes all eight slot values straight to the
            // constructor in slot order and sets no fields afterwards, so its result is not
            // handled as a BaseMediator. Slots six and seven hold an AppLocaleProvider and a
            // ContextEventLogger here, not the mediators those slots carry in earlier branches.
            case 24: {
                AgreementType agreementType = (AgreementType) this.baseProvider.get();
                UserSessionStore userSessionStore = (UserSessionStore) ((Provider2) this.secondProvider).get();
                HelpCenterRepository helpCenterRepository = (HelpCenterRepository) ((Provider2) this.thirdProvider).get();
                LocalAddressFinder localAddressFinder = (LocalAddressFinder) ((Provider2) this.fourthProvider).get();
                StringTriple stringTriple = (StringTriple) ((Provider2) this.fifthProvider).get();
                AppLocaleProvider appLocaleProvider = (AppLocaleProvider) ((Provider2) this.sixthProvider).get();
                ContextEventLogger locationProvider = (ContextEventLogger) ((Provider2) this.seventhProvider).get();
                AgreementsRemoteDataSource agreementsRemoteDataSource = (AgreementsRemoteDataSource) ((Provider2) this.eighthProvider).get();
                return new ConsentRepositoryImpl(agreementType, userSessionStore, helpCenterRepository, localAddressFinder, stringTriple, appLocaleProvider, locationProvider, agreementsRemoteDataSource);
            }
            case 25: {
                // Slot one is the local wallet store here. Slots two to eight map one to one onto the
                // remaining constructor parameters.
                app.repository.WalletRepository walletDataStore = (app.repository.WalletRepository) this.baseProvider.get();
                OperationRepository marker = (OperationRepository) ((Provider2) this.secondProvider).get();
                WalletEventsRepositoryImpl walletEventsRepository = (WalletEventsRepositoryImpl) ((Provider2) this.thirdProvider).get();
                ProfileRepository accountRepository = (ProfileRepository) ((Provider2) this.fourthProvider).get();
                ListEventHolder listEventHolder = (ListEventHolder) ((Provider2) this.fifthProvider).get();
                SettingsSource settingsSource = (SettingsSource) ((Provider2) this.sixthProvider).get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) ((Provider2) this.seventhProvider).get();
                WalletPreferenceStorage walletPreferences = (WalletPreferenceStorage) ((Provider2) this.eighthProvider).get();
                // In this file the simple name WalletRepository refers to the app.rates2 import,
                // which is why slot one's app.repository.WalletRepository has to be written fully
                // qualified; the object built here is the app.rates2 type.
                return new WalletRepository(walletDataStore, marker, walletEventsRepository, accountRepository, listEventHolder, settingsSource, preferenceStorage, walletPreferences);
            }
            // ReferralSettings gets a ReferralProgramRepository, a ConsentRepository and a
            // ProfileMediator from slots three to five. It shares the ConsentRepository type with
            // selector 2, where that type sits in slot five instead of four.
            case 26: {
                MetaRepository metaRepository = (MetaRepository) this.baseProvider.get();
                AuthMediator authMediator = (AuthMediator) ((Provider2) this.secondProvider).get();
                ReferralProgramRepository referralProgramRepository = (ReferralProgramRepository) ((Provider2) this.thirdProvider).get();
                ConsentRepository consentRepository = (ConsentRepository) ((Provider2) this.fourthProvider).get();
                ProfileMediator profileMediator = (ProfileMediator) ((Provider2) this.fifthProvider).get();
                BaseMediator instance = new ReferralSettings(metaRepository, authMediator, referralProgramRepository, consentRepository, profileMediator);
                instance.authMediator = (AuthMediator) ((Provider2) this.sixthProvider).get();
                instance.profileMediator = (ProfileMediator) ((Provider2) this.seventhProvider).get();
                instance.transactionOnHoldMediator = (TransactionOnHoldMediator) ((Provider2) this.eighthProvider).get();
                return instance;
            }
            // OperationRepository is built from two API clients in slots one and two and six
            // mappers in slots three to eight, all passed in slot order with no field writes
            // afterwards; its result is the type selector 25 expects in slot two.
            case 27: {
                WalletTransferApi walletTransferApi = (WalletTransferApi) this.baseProvider.get();
                OperationV2Api operationV2Api = (OperationV2Api) ((Provider2) this.secondProvider).get();
                TransferMapper transferMapper = (TransferMapper) ((Provider2) this.thirdProvider).get();
                StakingMapper stakingMapper = (StakingMapper) ((Provider2) this.fourthProvider).get();
                FiatWalletMapper fiatWalletMapper = (FiatWalletMapper) ((Provider2) this.fifthProvider).get();
                FiatTransactionMapper fiatTransactionMapper = (FiatTransactionMapper) ((Provider2) this.sixthProvider).get();
                ProfileMapper profileMapper = (ProfileMapper) ((Provider2) this.seventhProvider).get();
                CounterpartyDataMapper counterpartyDataMapper = (CounterpartyDataMapper) ((Provider2) this.eighthProvider).get();
                return new OperationRepository(walletTransferApi, operationV2Api, transferMapper, stakingMapper, fiatWalletMapper, fiatTransactionMapper, profileMapper, counterpartyDataMapper);
            }
            // Reached by selector 28, which the second constructor always sets, and by any other
            // value without a label above, such as -1 or 29. Here the ValueProvider fields are
            // called without a Provider2 cast.
            default: {
                SupportChatClient supportChatClient = (SupportChatClient) this.secondProvider.get();
                ScopeProvider scopeProvider = (ScopeProvider) this.thirdProvider.get();
                LocaleProvider localeProvider = (LocaleProvider) this.fourthProvider.get();
                ChatSettings chatSettings = (ChatSettings) this.fifthProvider.get();
                ConversationKit conversationKit = (ConversationKit) this.sixthProvider.get();
                ChatMessageStore chatMessageStore = (ChatMessageStore) this.seventhProvider.get();
                // The Kotlin Function0 is only handed on to ChatSession as its seventh argument;
                // this code never invokes it.
                Function0 function = (Function0) this.eighthProvider.get();
                // Slot one is read last in this branch, after the seven other slots, whereas every
                // numbered case reads it first; its ChatHistory becomes the final constructor
                // argument.
                ChatHistory chatHistory = (ChatHistory) this.baseProvider.get();
                return new ChatSession(supportChatClient, scopeProvider, localeProvider, chatSettings, conversationKit, chatMessageStore, function, chatHistory);
            }
        }
    }
}

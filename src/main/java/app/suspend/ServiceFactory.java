/*
 * Builds exactly one object per get() call, picking among 29 kinds of use case, interactor or
 * repository by an integer selector fixed when the factory is created. The six stored providers
 * are generic suppliers of Object, and each branch casts their results to the types that branch
 * needs. In cases 0 to 24, three providers feed the constructor and the other three are written
 * afterwards into the new object's authMediator, profileMediator and transactionOnHoldMediator
 * fields. In cases 25 to 27 and in the default branch, all six results go straight into a
 * repository constructor. Callers must line up the providers with the selector.
 */
package app.suspend;

import app.di5.Provider2;

import app.usecases.AppIconUseCase;
import app.usecases.ConsentUseCase;
import app.usecases.ProfileAuthUseCase;

import app.mediator.AnalyticsAuthUseCase;
import app.mediator.AuthValidationUseCase;
import app.mediator.EmailSourceUseCase;
import app.mediator.FiatWalletAuthUseCase;
import app.mediator.ValidatedAuthUseCase;
import app.mediator.ValidationInteractorUseCase;

import app.analytics2.AnalyticsManager;

import app.rates2.ChallengeRepository;
import app.rates2.ExchangeRepository;
import app.rates2.FiatWalletRepositoryImpl;
import app.rates2.MetaRepository;
import app.rates2.PasswordRepository;

import app.state4.FlagStateHolder;
import app.state4.IbanCache;
import app.cache.FiatWithdrawIbanStateFlow;
import app.state4.LivenessTokenCache;
import app.state4.NullableStateHolder;
import app.state4.StringTriple;
import app.state4.TextStateHolder;
import app.state4.ValueStateHolder;

import app.util3.AppLocaleProvider;

import app.flow5.MercuryoAdapterAccess;

import app.analytics2.AppIconManager;
import validation.ValidationManager;

import app.provider.UuidProvider;

import app.storage.PreferenceStorage;

import app.state4.AuthFormState;

import app.storage.CacheStore;

import app.base.ProfileInteractor;
import app.wallet.WalletUseCase;
import app.preferences.PreferenceUseCase;
import app.rewards.AnalyticsUseCase;
import app.rewards.TreasureHuntUseCase;
import app.payments.PaymentsUseCase;
import app.cache.CacheUseCase;
import app.crypto.CryptoCurrencyUseCase;
import app.onhold.TransactionOnHoldUseCase;
import app.transactions.TransactionUseCase;
import app.fiatwallet.FiatWalletUseCase;
import app.phone.PhoneUseCase;
import app.cached.CachedDataUseCase;


import marks.ChallengeRemoteDataSource;
import marks.Marker;

import repositories.PaymentsRepository;
import app.repository.TreasureHuntRepository;

import com.jalronex.data.mappers.ChallengeMapper;
import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ConsentMediator;
import com.jalronex.domain.mediators.CryptoCurrencyMediator;
import com.jalronex.domain.mediators.FiatTransactionMediator;
import com.jalronex.domain.mediators.FiatWalletMediator;
import com.jalronex.domain.mediators.MercuryoAdapterMediator;
import com.jalronex.domain.mediators.PhoneMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.TransactionMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;
import com.jalronex.domain.mediators.WalletMediator;

/* Builds the dependency chosen by the selector from the six providers. */
public final class ServiceFactory implements Provider2 {
    /**
     * Read on every get() call but never changed, so one factory instance always builds the same
     * kind of object. Values 0 through 27 each pick a named case. Any other int, including
     * negative ones and anything above 27, falls into the default branch and yields a
     * PasswordRepository instead of an error.
     */
    public final int selector;
    /**
     * What each provider must supply depends on the selector. The first provider gives a
     * MetaRepository in case 0, an AnalyticsManager in case 8 and a ChallengeRemoteDataSource in
     * case 25. If the pairing is wrong, get() fails with a ClassCastException, not at
     * construction.
     */
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    /**
     * In every case from 0 to 24, the fourth, fifth and sixth providers supply, in that order, the
     * AuthMediator, ProfileMediator and TransactionOnHoldMediator assigned to the built object's
     * fields. Only from case 25 onward do they become constructor arguments.
     */
    public final Provider2 fourthProvider;
    public final Provider2 fifthProvider;
    public final Provider2 sixthProvider;

    /**
     * Stores the arguments as given, with no null or type checks. A null provider only shows up
     * later, as a NullPointerException when get() reaches it. The selector is the last parameter
     * here even though it is the first field.
     */
    public ServiceFactory(Provider2 provider, Provider2 provider2, Provider2 provider3, Provider2 provider4, Provider2 provider5, Provider2 provider6, int selector) {
        this.selector = selector;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
    }

    @Override 
    public final Object get() {
        // Each cast happens right after its provider is queried. If the third provider returns the
        // wrong type, the first and second have already been called and their results are thrown
        // away. A null result passes any cast and is handed on as null.
        switch (this.selector) {
            case 0:
                MetaRepository repository0 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator0 = (AuthMediator) this.secondProvider.get();
                FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) this.thirdProvider.get();
                // The constructor order differs from the query order. The providers yield
                // repository, AuthMediator, FiatWalletMediator, but the constructor takes
                // (AuthMediator, FiatWalletMediator, repository). When editing a case, match
                // arguments by type, not by position.
                ImageGatheringInteractor imageGatheringInteractor = new ImageGatheringInteractor(authMediator0, fiatWalletMediator, repository0);
                // This AuthMediator comes from the fourth provider, separate from the one the
                // second provider gave the constructor. If the providers return different
                // instances, the object holds two. The constructor runs before these three
                // assignments, so it cannot rely on the field values set here.
                imageGatheringInteractor.authMediator = (AuthMediator) this.fourthProvider.get();
                imageGatheringInteractor.profileMediator = (ProfileMediator) this.fifthProvider.get();
                imageGatheringInteractor.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return imageGatheringInteractor;
            case 1:
                MetaRepository repository1 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator = (AuthMediator) this.secondProvider.get();
                FiatTransactionMediator fiatTransactionMediator = (FiatTransactionMediator) this.thirdProvider.get();
                // Unlike case 0, the arguments reach this constructor in the same order the
                // providers were queried: repository, AuthMediator, FiatTransactionMediator.
                AsyncEvent asyncEvent = new AsyncEvent(repository1, authMediator, fiatTransactionMediator);
                asyncEvent.authMediator = (AuthMediator) this.fourthProvider.get();
                asyncEvent.profileMediator = (ProfileMediator) this.fifthProvider.get();
                asyncEvent.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return asyncEvent;
            case 2:
                MetaRepository repository2 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator2 = (AuthMediator) this.secondProvider.get();
                AppIconManager appIconManager = (AppIconManager) this.thirdProvider.get();
                // Same wiring as case 1, with an AppIconManager from the third provider as the
                // constructor's last argument.
                AppIconUseCase appIconUseCase = new AppIconUseCase(repository2, authMediator2, appIconManager);
                appIconUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                appIconUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                appIconUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return appIconUseCase;
            case 3:
                MetaRepository repository3 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator3 = (AuthMediator) this.secondProvider.get();
                ProfileMediator profileMediator = (ProfileMediator) this.thirdProvider.get();
                // The ProfileMediator from the third provider goes into the constructor, while a
                // second one from the fifth provider is written into the profileMediator field
                // next. The constructor order (auth, profile, repository) differs from the query
                // order (repository, auth, profile).
                ProfileAuthUseCase profileAuthUseCase = new ProfileAuthUseCase(authMediator3, profileMediator, repository3);
                profileAuthUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                profileAuthUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                profileAuthUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return profileAuthUseCase;
            case 4:
                MetaRepository repository4 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator4 = (AuthMediator) this.secondProvider.get();
                ConsentMediator consentMediator = (ConsentMediator) this.thirdProvider.get();
                // Constructor order matches query order here: repository, AuthMediator,
                // ConsentMediator.
                ConsentUseCase consentUseCase = new ConsentUseCase(repository4, authMediator4, consentMediator);
                consentUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                consentUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                consentUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return consentUseCase;
            case 5:
                // The first and third slots are swapped compared with most cases. The first
                // provider gives the ProfileMediator and the third gives the MetaRepository, so a
                // provider list built for case 3 would fail the casts here.
                ProfileMediator profileMediator2 = (ProfileMediator) this.firstProvider.get();
                AuthMediator authMediator5 = (AuthMediator) this.secondProvider.get();
                MetaRepository repository5 = (MetaRepository) this.thirdProvider.get();
                // The constructor takes (auth, profile, repository). That is the same argument
                // order as case 3, reached from a different provider order.
                ProfileInteractor profileInteractor = new ProfileInteractor(authMediator5, profileMediator2, repository5);
                profileInteractor.authMediator = (AuthMediator) this.fourthProvider.get();
                profileInteractor.profileMediator = (ProfileMediator) this.fifthProvider.get();
                profileInteractor.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return profileInteractor;
            case 6:
                MetaRepository repository6 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator6 = (AuthMediator) this.secondProvider.get();
                WalletMediator walletMediator = (WalletMediator) this.thirdProvider.get();
                // Straight wiring: the three providers feed the constructor in the order queried,
                // then the usual three fields follow.
                WalletUseCase walletUseCase = new WalletUseCase(repository6, authMediator6, walletMediator);
                walletUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                walletUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                walletUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return walletUseCase;
            case 7:
                MetaRepository repository7 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator7 = (AuthMediator) this.secondProvider.get();
                // A PreferenceStorage is requested here, the same type that cases 25 to 27 and the
                // default branch take as a constructor argument.
                PreferenceStorage preferenceService = (PreferenceStorage) this.thirdProvider.get();
                PreferenceUseCase preferenceUseCase = new PreferenceUseCase(repository7, authMediator7, preferenceService);
                preferenceUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                preferenceUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                preferenceUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return preferenceUseCase;
            case 8:
                // From here the first provider gives an AnalyticsManager, which pushes
                // MetaRepository and AuthMediator to the second and third slots. Cases 9, 10, 11,
                // 12, 15 and 22 use the same shifted layout, each with its own type first.
                AnalyticsManager analyticsManager = (AnalyticsManager) this.firstProvider.get();
                MetaRepository repository8 = (MetaRepository) this.secondProvider.get();
                AuthMediator authMediator8 = (AuthMediator) this.thirdProvider.get();
                AnalyticsUseCase analyticsUseCase = new AnalyticsUseCase(analyticsManager, repository8, authMediator8);
                analyticsUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                analyticsUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                analyticsUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return analyticsUseCase;
            case 9:
                // First slot is a TreasureHuntRepository. Constructor order matches query order:
                // treasure hunt repository, MetaRepository, AuthMediator.
                TreasureHuntRepository treasureHuntRepository = (TreasureHuntRepository) this.firstProvider.get();
                MetaRepository repository9 = (MetaRepository) this.secondProvider.get();
                AuthMediator authMediator9 = (AuthMediator) this.thirdProvider.get();
                TreasureHuntUseCase treasureHuntUseCase = new TreasureHuntUseCase(treasureHuntRepository, repository9, authMediator9);
                treasureHuntUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                treasureHuntUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                treasureHuntUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return treasureHuntUseCase;
            case 10:
                // First slot is a PaymentsRepository from the repositories package. The remaining
                // wiring is identical to case 9.
                PaymentsRepository paymentsRepository = (PaymentsRepository) this.firstProvider.get();
                MetaRepository repository10 = (MetaRepository) this.secondProvider.get();
                AuthMediator authMediator10 = (AuthMediator) this.thirdProvider.get();
                PaymentsUseCase paymentsUseCase = new PaymentsUseCase(paymentsRepository, repository10, authMediator10);
                paymentsUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                paymentsUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                paymentsUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return paymentsUseCase;
            case 11:
                CacheStore cacheStore = (CacheStore) this.firstProvider.get();
                MetaRepository repository11 = (MetaRepository) this.secondProvider.get();
                AuthMediator authMediator11 = (AuthMediator) this.thirdProvider.get();
                // The constructor takes AuthMediator before MetaRepository, although the providers
                // deliver the repository second and the mediator third. Swapping them would not
                // compile only if the two parameter types are incompatible.
                CacheUseCase cacheUseCase = new CacheUseCase(cacheStore, authMediator11, repository11);
                cacheUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                cacheUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                cacheUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return cacheUseCase;
            case 12:
                // First slot is a CryptoCurrencyMediator, passed first to the constructor,
                // followed by repository and AuthMediator as queried.
                CryptoCurrencyMediator cryptoCurrencyMediator = (CryptoCurrencyMediator) this.firstProvider.get();
                MetaRepository repository12 = (MetaRepository) this.secondProvider.get();
                AuthMediator authMediator12 = (AuthMediator) this.thirdProvider.get();
                CryptoCurrencyUseCase cryptoCurrencyUseCase = new CryptoCurrencyUseCase(cryptoCurrencyMediator, repository12, authMediator12);
                cryptoCurrencyUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                cryptoCurrencyUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                cryptoCurrencyUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return cryptoCurrencyUseCase;
            case 13:
                MetaRepository repository13 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator13 = (AuthMediator) this.secondProvider.get();
                // TransactionOnHoldMediator is fetched twice. The third provider feeds the
                // constructor and the sixth fills the transactionOnHoldMediator field. Whether
                // both are the same instance depends entirely on the providers.
                TransactionOnHoldMediator transactionOnHoldMediator = (TransactionOnHoldMediator) this.thirdProvider.get();
                TransactionOnHoldUseCase transactionOnHoldUseCase = new TransactionOnHoldUseCase(repository13, authMediator13, transactionOnHoldMediator);
                transactionOnHoldUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                transactionOnHoldUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                transactionOnHoldUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return transactionOnHoldUseCase;
            case 14:
                MetaRepository repository14 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator14 = (AuthMediator) this.secondProvider.get();
                TransactionMediator transactionMediator = (TransactionMediator) this.thirdProvider.get();
                // Straight wiring with a TransactionMediator third, like case 13 but without a
                // duplicated mediator type.
                TransactionUseCase transactionUseCase = new TransactionUseCase(repository14, authMediator14, transactionMediator);
                transactionUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                transactionUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                transactionUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return transactionUseCase;
            case 15:
                FiatWalletMediator fiatWalletMediator2 = (FiatWalletMediator) this.firstProvider.get();
                MetaRepository repository15 = (MetaRepository) this.secondProvider.get();
                AuthMediator authMediator15 = (AuthMediator) this.thirdProvider.get();
                // The providers give FiatWalletMediator, repository, AuthMediator, but the
                // constructor wants (AuthMediator, FiatWalletMediator, repository), so all three
                // positions move.
                FiatWalletUseCase fiatWalletUseCase = new FiatWalletUseCase(authMediator15, fiatWalletMediator2, repository15);
                fiatWalletUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                fiatWalletUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                fiatWalletUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return fiatWalletUseCase;
            case 16:
                MetaRepository repository16 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator16 = (AuthMediator) this.secondProvider.get();
                PhoneMediator phoneMediator = (PhoneMediator) this.thirdProvider.get();
                // Straight wiring, with a PhoneMediator from the third provider as the last
                // constructor argument.
                PhoneUseCase phoneUseCase = new PhoneUseCase(repository16, authMediator16, phoneMediator);
                phoneUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                phoneUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                phoneUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return phoneUseCase;
            case 17:
                MetaRepository repository17 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator17 = (AuthMediator) this.secondProvider.get();
                MercuryoAdapterMediator mercuryoAdapterMediator = (MercuryoAdapterMediator) this.thirdProvider.get();
                // Same shape as case 16. Only the third provider's type and the class built
                // differ.
                MercuryoAdapterAccess mercuryoAdapterAccess = new MercuryoAdapterAccess(repository17, authMediator17, mercuryoAdapterMediator);
                mercuryoAdapterAccess.authMediator = (AuthMediator) this.fourthProvider.get();
                mercuryoAdapterAccess.profileMediator = (ProfileMediator) this.fifthProvider.get();
                mercuryoAdapterAccess.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return mercuryoAdapterAccess;
            case 18:
                MetaRepository repository18 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator18 = (AuthMediator) this.secondProvider.get();
                // Cases 18 to 21 share one layout: MetaRepository, AuthMediator, then a
                // ValidationManager. The same three provider types therefore fit any of these four
                // selectors, and only the selector decides which class comes back.
                ValidationManager validationManager = (ValidationManager) this.thirdProvider.get();
                AuthValidationUseCase authValidationUseCase = new AuthValidationUseCase(repository18, authMediator18, validationManager);
                authValidationUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                authValidationUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                authValidationUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return authValidationUseCase;
            case 19:
                MetaRepository repository19 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator19 = (AuthMediator) this.secondProvider.get();
                ValidationManager validationManager2 = (ValidationManager) this.thirdProvider.get();
                // Identical provider types to case 18. A wrong selector among 18 to 21 would not
                // raise a cast error, just return a different class.
                EmailSourceUseCase emailSourceUseCase = new EmailSourceUseCase(repository19, authMediator19, validationManager2);
                emailSourceUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                emailSourceUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                emailSourceUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return emailSourceUseCase;
            case 20:
                MetaRepository repository20 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator20 = (AuthMediator) this.secondProvider.get();
                ValidationManager validationManager3 = (ValidationManager) this.thirdProvider.get();
                // Third member of the ValidationManager group, wired exactly like cases 18 and 19.
                ValidatedAuthUseCase validatedAuthUseCase = new ValidatedAuthUseCase(repository20, authMediator20, validationManager3);
                validatedAuthUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                validatedAuthUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                validatedAuthUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return validatedAuthUseCase;
            case 21:
                MetaRepository repository21 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator21 = (AuthMediator) this.secondProvider.get();
                ValidationManager validationManager4 = (ValidationManager) this.thirdProvider.get();
                // Last member of the ValidationManager group. After it, the layout changes back to
                // a leading non-repository type.
                ValidationInteractorUseCase validationInteractorUseCase = new ValidationInteractorUseCase(repository21, authMediator21, validationManager4);
                validationInteractorUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                validationInteractorUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                validationInteractorUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return validationInteractorUseCase;
            case 22:
                AnalyticsManager analyticsManager2 = (AnalyticsManager) this.firstProvider.get();
                MetaRepository repository22 = (MetaRepository) this.secondProvider.get();
                AuthMediator authMediator22 = (AuthMediator) this.thirdProvider.get();
                // Same provider layout as case 8, AnalyticsManager first, so a provider list built
                // for case 8 also satisfies this case without any cast failing.
                AnalyticsAuthUseCase analyticsAuthUseCase = new AnalyticsAuthUseCase(analyticsManager2, repository22, authMediator22);
                analyticsAuthUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                analyticsAuthUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                analyticsAuthUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return analyticsAuthUseCase;
            case 23:
                MetaRepository repository23 = (MetaRepository) this.firstProvider.get();
                AuthMediator authMediator23 = (AuthMediator) this.secondProvider.get();
                FiatWalletMediator fiatWalletMediator3 = (FiatWalletMediator) this.thirdProvider.get();
                // Wired exactly like case 0. The providers yield repository, AuthMediator,
                // FiatWalletMediator and the constructor reorders them to (auth, fiat,
                // repository).
                FiatWalletAuthUseCase fiatWalletAuthUseCase = new FiatWalletAuthUseCase(authMediator23, fiatWalletMediator3, repository23);
                fiatWalletAuthUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                fiatWalletAuthUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                fiatWalletAuthUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return fiatWalletAuthUseCase;
            case 24:
                MetaRepository repository24 = (MetaRepository) this.firstProvider.get();
                // The CacheStore comes from the second provider here, whereas case 11 takes it
                // from the first. The constructor still wants (cacheStore, auth, repository),
                // matching case 11's argument order.
                CacheStore cacheStore2 = (CacheStore) this.secondProvider.get();
                AuthMediator authMediator24 = (AuthMediator) this.thirdProvider.get();
                CachedDataUseCase cachedDataUseCase = new CachedDataUseCase(cacheStore2, authMediator24, repository24);
                cachedDataUseCase.authMediator = (AuthMediator) this.fourthProvider.get();
                cachedDataUseCase.profileMediator = (ProfileMediator) this.fifthProvider.get();
                cachedDataUseCase.transactionOnHoldMediator = (TransactionOnHoldMediator) this.sixthProvider.get();
                return cachedDataUseCase;
            case 25:
                // From this case on, no fields are assigned after construction. All six provider
                // results are constructor arguments, and the fourth to sixth slots carry types
                // such as AppLocaleProvider, UuidProvider and PreferenceStorage, not mediators.
                ChallengeRemoteDataSource challengeRemoteDataSource = (ChallengeRemoteDataSource) this.firstProvider.get();
                NullableStateHolder nullableStateHolder = (NullableStateHolder) this.secondProvider.get();
                ChallengeMapper challengeMapper = (ChallengeMapper) this.thirdProvider.get();
                AppLocaleProvider appLocaleProvider = (AppLocaleProvider) this.fourthProvider.get();
                UuidProvider uuidProvider = (UuidProvider) this.fifthProvider.get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) this.sixthProvider.get();
                // Arguments are passed in exactly the order the providers were queried.
                return new ChallengeRepository(challengeRemoteDataSource, nullableStateHolder, challengeMapper, appLocaleProvider, uuidProvider, preferenceStorage);
            case 26:
                // Written fully qualified because the class built below is the app.rates2
                // ExchangeRepository imported at the top. This local holds the separate
                // app.repository type that the built repository wraps.
                app.repository.ExchangeRepository exchangeDataSource = (app.repository.ExchangeRepository) this.firstProvider.get();
                Marker marker = (Marker) this.secondProvider.get();
                UuidProvider uuidProvider2 = (UuidProvider) this.thirdProvider.get();
                TextStateHolder textStateHolder = (TextStateHolder) this.fourthProvider.get();
                ValueStateHolder valueStateHolder = (ValueStateHolder) this.fifthProvider.get();
                PreferenceStorage preferenceStorage2 = (PreferenceStorage) this.sixthProvider.get();
                // Again the providers are passed through in query order. A UuidProvider sits in
                // the third slot here, unlike case 25 where it is fifth.
                return new ExchangeRepository(exchangeDataSource, marker, uuidProvider2, textStateHolder, valueStateHolder, preferenceStorage2);
            case 27:
                // The local named marker2 holds an app.repository.OperationRepository, not a
                // Marker. The fully qualified names keep these data-layer types apart from the
                // imported app.rates2 classes.
                app.repository.OperationRepository marker2 = (app.repository.OperationRepository) this.firstProvider.get();
                app.repository.FiatWalletRepository fiatWalletDataSource = (app.repository.FiatWalletRepository) this.secondProvider.get();
                FlagStateHolder flagStateHolder = (FlagStateHolder) this.thirdProvider.get();
                IbanCache ibanCache = (IbanCache) this.fourthProvider.get();
                PreferenceStorage preferenceStorage3 = (PreferenceStorage) this.fifthProvider.get();
                UuidProvider uuidProvider3 = (UuidProvider) this.sixthProvider.get();
                // UuidProvider and PreferenceStorage swap positions compared with case 25. Here
                // PreferenceStorage comes from the fifth provider and UuidProvider from the sixth.
                return new FiatWalletRepositoryImpl(marker2, fiatWalletDataSource, flagStateHolder, ibanCache, preferenceStorage3, uuidProvider3);
            default:
                // Reached for every selector outside 0 to 27, so a mistyped selector builds this
                // repository when the casts happen to succeed, or fails on the first cast when
                // they don't.
                StringTriple stringTriple = (StringTriple) this.firstProvider.get();
                AuthFormState passwordCache = (AuthFormState) this.secondProvider.get();
                // This local is the app.repository PasswordRepository. The object returned below
                // is the app.rates2 PasswordRepository imported at the top, which receives this
                // one as its third argument.
                app.repository.PasswordRepository passwordDataSource = (app.repository.PasswordRepository) this.thirdProvider.get();
                UuidProvider uuidProvider4 = (UuidProvider) this.fourthProvider.get();
                PreferenceStorage preferenceStorage4 = (PreferenceStorage) this.fifthProvider.get();
                LivenessTokenCache livenessTokenCache = (LivenessTokenCache) this.sixthProvider.get();
                // Six arguments in query order, with UuidProvider fourth and PreferenceStorage
                // fifth.
                return new PasswordRepository(stringTriple, passwordCache, passwordDataSource, uuidProvider4, preferenceStorage4, livenessTokenCache);
        }
    }
}

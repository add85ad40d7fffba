/*
 * Builds a new OnboardingStateChecker on each get(). get() pulls sixteen dependencies from the
 * first sixteen providers, casts each one and passes them to the constructor in a fixed order. It
 * then overwrites the authMediator, profileMediator and transactionOnHoldMediator fields inherited
 * from BaseMediator with objects from three separate late providers. The constructor only stores
 * providers, so no dependency is created until get() runs.
 */
package app.flow.continuations3;

import app.analytics2.AnalyticsManager;
import app.analytics2.ConnectionManager;
import app.di5.DelegateProvider;
import app.di5.Provider2;
import app.rates2.MetaRepository;

import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.CurrencyMediator;
import com.jalronex.domain.mediators.ExchangeMediator;
import com.jalronex.domain.mediators.FeatureToggleMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.MelriZoMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;
import com.jalronex.domain.mediators.WalletMediator;

import app.repository.ConsentRepository;
import repositories.FeatureToggleRepository;
import repositories.TreasureHuntRepository;

import app.storage.PersistentPreferenceStorage;
import app.storage.PreferenceStorage;

import app.base.BaseMediator;

/**
 * Builds an {@link OnboardingStateChecker} from its providers and then sets the mediators
 * held by {@link BaseMediator}.
 */
public final class MediatorProvider implements Provider2
{
    /**
     * Field names do not match the types they yield, so use get() to see which provider supplies
     * what. Each provider is queried exactly once per get() call.
     */
    public final Provider2 authProvider;
    public final Provider2 authMediatorProvider;
    public final Provider2 profileProvider;
    public final Provider2 currencyProvider;
    public final Provider2 walletProvider;
    public final Provider2 exchangeProvider;
    public final Provider2 melriZoProvider;
    public final Provider2 featureToggleProvider;
    public final Provider2 shareProvider;
    public final Provider2 sessionProvider;
    public final Provider2 cacheProvider;
    public final Provider2 settingsProvider;
    public final Provider2 tioProvider;
    public final Provider2 rateProvider;
    public final Provider2 exchangeMediatorProvider;
    public final Provider2 onHoldProvider;
    public final Provider2 authMediatorLateProvider;
    public final Provider2 profileMediatorLateProvider;
    public final Provider2 onHoldMediatorLateProvider;


	  /**
	   * Two parameters arrive as DelegateProvider and are kept in Provider2 fields. Nothing is
	   * fetched here.
	   */
	  public MediatorProvider(
			  final Provider2 authProvider,
			  final DelegateProvider authMediatorProvider,
			  final Provider2 profileProvider,
			  final Provider2 currencyProvider,
			  final Provider2 walletProvider,
			  final Provider2 exchangeProvider,
			  final Provider2 melriZoProvider,
			  final Provider2 featureToggleProvider,
			  final Provider2 shareProvider,
			  final Provider2 sessionProvider,
			  final Provider2 cacheProvider,
			  final Provider2 settingsProvider,
			  final Provider2 tioProvider,
			  final Provider2 rateProvider,
			  final Provider2 exchangeMediatorProvider,
			  final Provider2 onHoldProvider,
			  final DelegateProvider authMediatorLateProvider,
			  final Provider2 profileMediatorLateProvider,
			  final Provider2 onHoldMediatorLateProvider
	  )
    {
        this.authProvider              = authProvider;
		    this.authMediatorProvider      = authMediatorProvider;
		    this.profileProvider           = profileProvider;
		    this.currencyProvider          = currencyProvider;
		    this.walletProvider            = walletProvider;
		    this.exchangeProvider          = exchangeProvider;
		    this.melriZoProvider           = melriZoProvider;
		    this.featureToggleProvider     = featureToggleProvider;
		    this.shareProvider             = shareProvider;
		    this.sessionProvider           = sessionProvider;
		    this.cacheProvider             = cacheProvider;
		    this.settingsProvider          = settingsProvider;
		    this.tioProvider               = tioProvider;
		    this.rateProvider              = rateProvider;
		    this.exchangeMediatorProvider  = exchangeMediatorProvider;
		    this.onHoldProvider            = onHoldProvider;
		    this.authMediatorLateProvider      = authMediatorLateProvider;
		    this.profileMediatorLateProvider   = profileMediatorLateProvider;
		    this.onHoldMediatorLateProvider    = onHoldMediatorLateProvider;
    }

	  // @formatter:off

	    @Override
	    public final Object get()
	    {
		    // Providers are read in field order. If a provider returns an object of the wrong
		    // type, its cast throws ClassCastException before any checker is built.
		    final MetaRepository authRepository                   = (MetaRepository) authProvider.get();
		    final AuthMediator authMediator                       = (AuthMediator) authMediatorProvider.get();
		    // From here on the pairings are shifted. profileProvider yields the ConnectionManager,
		    // currencyProvider the ProfileMediator, walletProvider the CurrencyMediator,
		    // exchangeProvider the WalletMediator, melriZoProvider the FeatureToggleRepository and
		    // tioProvider the MelriZoMediator. Keep these pairings when reordering.
		    final ConnectionManager profileRepository             = (ConnectionManager) profileProvider.get();
		    final ProfileMediator profileMediator                 = (ProfileMediator) currencyProvider.get();
		    final CurrencyMediator currencyRepository             = (CurrencyMediator) walletProvider.get();
		    final WalletMediator walletMediator                   = (WalletMediator) exchangeProvider.get();
		    final FeatureToggleRepository melriZoRepository       = (FeatureToggleRepository) melriZoProvider.get();
		    final FeatureToggleMediator featureToggleMediator     = (FeatureToggleMediator) featureToggleProvider.get();
		    final TreasureHuntRepository shareRepository          = (TreasureHuntRepository) shareProvider.get();
		    final ConsentRepository sessionRepository             = (ConsentRepository) sessionProvider.get();
		    final PreferenceStorage cacheStorage = (PreferenceStorage) cacheProvider.get();
		    final PersistentPreferenceStorage settingsStorage = (PersistentPreferenceStorage) settingsProvider.get();
		    final MelriZoMediator melriZoMediator                 = (MelriZoMediator) tioProvider.get();
		    final AnalyticsManager rateRepository                 = (AnalyticsManager) rateProvider.get();
		    final ExchangeMediator exchangeMediator               = (ExchangeMediator) exchangeMediatorProvider.get();
		    final TransactionOnHoldMediator transactionOnHoldMediator = (TransactionOnHoldMediator) onHoldProvider.get();

        // The object is held through its BaseMediator type, so the three inherited mediator fields
        // can be assigned just below. The constructor receives the first-stage auth, profile and
        // on-hold mediators.
        final BaseMediator defaultableInstance =
		        new OnboardingStateChecker(
				        authRepository, authMediator, profileRepository,
				        profileMediator, currencyRepository, walletMediator,
				        melriZoRepository, featureToggleMediator, shareRepository,
				        sessionRepository, cacheStorage, settingsStorage,
				        melriZoMediator, rateRepository, exchangeMediator,
				        transactionOnHoldMediator);

		    // This runs after construction, so the three fields end up holding the late providers'
		    // objects whatever the constructor did with the earlier ones. The late providers are
		    // queried only after all sixteen early ones.
		    defaultableInstance.authMediator              = (AuthMediator) authMediatorLateProvider.get();
		    defaultableInstance.profileMediator           = (ProfileMediator) profileMediatorLateProvider.get();
		    defaultableInstance.transactionOnHoldMediator = (TransactionOnHoldMediator) onHoldMediatorLateProvider.get();

        // The cast to Object only widens the type for Provider2.get. A new checker is built on
        // every call, so nothing is cached.
        return (Object) defaultableInstance;
	    }

}

package config;

import address.ui.SimpleObjectProvider;
import app.di5.Provider2;
import app.state4.FlagStateHolder;
import app.state4.ListEventHolder;
import app.state4.NullableStateHolderB;
import app.state4.PairStateHolder;
import app.state4.lambda.ServiceFactory;

/**
 * The graph's state holders that depend on nothing (app.di.AppComponent scopes each to one
 * instance). The type of each is the one its consumers cast it to; those the merged no-argument
 * factories build (SimpleObjectProvider, app.state4.ServiceFactory) come from their case.
 */
public final class ConfigDefaults {
    /** The auth repository's three texts (ServiceProvider 22): a StringTriple of empty strings. */
    public static final Provider2 AUTH_STATE = new SimpleObjectProvider(22);
    /** The profile's pair of states (ProfileRepositoryImpl, FiatWalletEventSenderFactory). */
    public static final Provider2 USER_STATE = new Provider2() {
        @Override
        public Object get() {
            return new PairStateHolder();
        }
    };
    /** The profile's items (ProfileRepositoryImpl): an ItemsStateHolder. */
    public static final Provider2 PROFILE_STATE = new SimpleObjectProvider(25);
    /** The liveness token the auth mediator keeps (MediatorFactory 2): empty to start. */
    public static final Provider2 AUTH_EVENTS = new ServiceFactory(2);
    /** The phone repository's state (DependencyFactory 13). */
    public static final Provider2 PHONE_STATE = new Provider2() {
        @Override
        public Object get() {
            return new NullableStateHolderB();
        }
    };
    /** The wallet repository's selection, loading and events (ObjectFactory 25). */
    public static final Provider2 WALLET_STATE = new Provider2() {
        @Override
        public Object get() {
            return new ListEventHolder();
        }
    };
    /** The currency repository's events and state (app.factory.ServiceFactory 15). */
    public static final Provider2 CURRENCY_STATE = new SimpleObjectProvider(24);
    /** The fiat wallet's flag and value (FiatWalletRepository, FiatWalletEventSenderFactory). */
    public static final Provider2 FIAT_STATE = new Provider2() {
        @Override
        public Object get() {
            return new FlagStateHolder();
        }
    };
    /** The treasure hunt's state source (ProviderSwitchFactory's default case). */
    public static final Provider2 TREASURE_HUNT_STATE = new ServiceFactory(12);
    /** The challenge repository's state (app.suspend.ServiceFactory 25). */
    public static final Provider2 CHALLENGE_STATE = new SimpleObjectProvider(26);

    /** The auth mediator's staking cache, cleared on sign-out (app.state4.ServiceFactory 9). */
    public static final Provider2 SESSION_EVENTS = new ServiceFactory(9);
    /** The auth mediator's consent cache, cleared on sign-out (SimpleObjectProvider 23's CacheHolder). */
    public static final Provider2 LOGOUT_EVENTS = new SimpleObjectProvider(23);

    /** The market content's state and events (app.di.AppComponent's marketStateProvider and
     * marketEventsProvider): the value/text holder pair the exchange repository takes the same way
     * (MediatorComponent: SimpleObjectProvider 28 and 27). */
    public static final Provider2 MARKET_STATE = new SimpleObjectProvider(28);
    public static final Provider2 MARKET_EVENTS = new SimpleObjectProvider(27);
    /** The promo use case's state (app.rates2.ServiceFactory 7): app.state4's event state holder. */
    public static final Provider2 PROMO_STATE = new SimpleObjectProvider(24);

    private ConfigDefaults() {
    }
}

/*
 * Remote flag keys as six shared constants, each told apart only by an int index that getKey maps
 * to its string key.
 */
package app.config.flags;

public final class RemoteFlag implements LogFlagKey {
    public static final RemoteFlag KILL_SWITCH_ANALYTICS_OBSERVABILITY = new RemoteFlag(0);
    public static final RemoteFlag IGNORE_REMEMBER_ME_EMAIL = new RemoteFlag(1);
    public static final RemoteFlag DISABLE_NATIVE_REMEMBER_ME_AUTHENTICATION = new RemoteFlag(2);
    public static final RemoteFlag USE_REMEMBER_ME_DISCREET_UI = new RemoteFlag(3);
    public static final RemoteFlag FORCE_LOGS_ENABLED = new RemoteFlag(4);
    public static final RemoteFlag LOGS_OBSERVABILITY_ENABLED = new RemoteFlag(5);
    /**
     * The constants set 0 to 5, but the constructor is public, so other values can be made.
     */
    public final int index;

    public RemoteFlag(int index) {
        this.index = index;
    }

    @Override // app.config.flags.FeatureKey
    public final String getKey() {
        // Maps index to key, for example 2 gives "disable_native_remember_me_authentication";
        // index 5 and any value outside 0 to 4 fall to the default key.
        switch (index) {
            case 0:
                return "kill_switch_analytics_observability";
            case 1:
                return "ignore_remember_me_email";
            case 2:
                return "disable_native_remember_me_authentication";
            case 3:
                return "use_remember_me_discreet_ui";
            case 4:
                return "force_logs_enabled";
            default:
                return "logs_observability_enabled";
        }
    }
}

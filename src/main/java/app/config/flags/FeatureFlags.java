/*
 * Collects the flag key constants into three static lists, one per kind of FeatureKey, built once
 * when the class loads and holding the same shared constant instances that the flag classes
 * expose.
 */
package app.config.flags;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FeatureFlags {
    /**
     * Holds all six RemoteFlag constants, in an order unlike their index order.
     */
    public static final List analyticsFlags = CollectionsKt.listOf(
            new LogFlagKey[]{
                    RemoteFlag.LOGS_OBSERVABILITY_ENABLED,
                    RemoteFlag.FORCE_LOGS_ENABLED,
                    RemoteFlag.KILL_SWITCH_ANALYTICS_OBSERVABILITY,
                    RemoteFlag.IGNORE_REMEMBER_ME_EMAIL,
                    RemoteFlag.USE_REMEMBER_ME_DISCREET_UI,
                    RemoteFlag.DISABLE_NATIVE_REMEMBER_ME_AUTHENTICATION
            });
    public static final List toggleFlags = CollectionsKt.listOf(
            new ToggleKey[]{
                    ToggleFlag.ENABLE_CUSTOM_TABS,
                    ToggleFlag.DISABLE_ANALYTICS,
                    ToggleFlag.DISABLE_FORWARDING_EMAILS,
                    ToggleFlag.DISABLE_NATIVE_REMEMBER_ME_AUTHENTICATION,
                    ToggleFlag.ENABLE_CAPTURE_RM_SAVED_CARD_CVV,
                    ToggleFlag.ENABLE_HIDE_RM_PREFILLED_DATA,
                    ToggleFlag.ENABLE_REMEMBER_ME_DISCREET_UI
            });
    /**
     * Its only entry's getKey throws, so code that reads keys from this list must not call it.
     */
    public static final List noFlags = CollectionsKt.listOf(NoFlag.INSTANCE);
}

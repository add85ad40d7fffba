/*
 * Sealed root of the flag key types; every kind reports its string key through getKey.
 */
package app.config.flags;

public sealed interface FeatureKey permits LogFlagKey, ToggleKey, NoFlag {
    String getKey();
}

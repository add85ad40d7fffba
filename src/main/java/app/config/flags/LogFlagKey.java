/*
 * Non-sealed branch of FeatureKey, so any class may implement it, as RemoteFlag does.
 */
package app.config.flags;

public non-sealed interface LogFlagKey extends FeatureKey {
}

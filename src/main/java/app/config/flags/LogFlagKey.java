package app.config.flags;

/**
 * Adds nothing to FeatureKey; RemoteFlag implements it.
 */
public interface LogFlagKey extends FeatureKey {
}

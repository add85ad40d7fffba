package app.config.flags;

/**
 * Adds nothing to FeatureKey; ToggleFlag implements it.
 */
public non-sealed interface ToggleKey extends FeatureKey {
}

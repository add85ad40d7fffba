package app.config.flags;

/**
 * Every flag type implements this; getKey returns the flag's string name.
 */
public interface FeatureKey {
    String getKey();
}

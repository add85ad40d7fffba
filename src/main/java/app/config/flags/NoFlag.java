package app.config.flags;

/**
 * Placeholder key held by noFlags, with one shared instance.
 */
public final class NoFlag implements FeatureKey {
    public static final NoFlag INSTANCE = new NoFlag();

    // This key is not meant to be read; asking for it always throws.
    @Override
    public final String getKey() {
        throw null;
    }
}

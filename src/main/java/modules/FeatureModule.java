package modules;

/**
 * One class for the content, referral, registration and analytics modules of the application
 * graph; {@code kind} tells them apart. The modules hold no state: the factories they are handed
 * build each binding.
 */
public final class FeatureModule {
    public final int kind;

    public FeatureModule(int kind) {
        this.kind = kind;
    }
}

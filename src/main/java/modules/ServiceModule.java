package modules;

/**
 * One class for the settings, profile, token and initializer modules of the application graph;
 * {@code kind} tells them apart. The modules hold no state: the factories they are handed build
 * each binding.
 */
public final class ServiceModule {
    public final int kind;

    public ServiceModule(int kind) {
        this.kind = kind;
    }
}

package modules;

/**
 * One class for the app, startup, auth, feature-toggle and treasure-hunt modules of the
 * application graph; {@code kind} tells them apart. The modules hold no state: the factories they
 * are handed build each binding.
 */
public final class AppModule {
    public final int kind;

    public AppModule(int kind) {
        this.kind = kind;
    }
}

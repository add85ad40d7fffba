package modules;

/**
 * One class for the rate, events, bonus and support modules of the application graph; {@code kind}
 * tells them apart. The modules hold no state: the factories they are handed build each binding.
 */
public final class RemoteModule {
    public final int kind;

    public RemoteModule(int kind) {
        this.kind = kind;
    }
}

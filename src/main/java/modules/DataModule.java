package modules;

/**
 * One class for the DAO, network, country, challenge and verification modules of the application
 * graph; {@code kind} tells them apart. The modules hold no state: the factories they are handed
 * build each binding.
 */
public final class DataModule {
    public final int kind;

    public DataModule(int kind) {
        this.kind = kind;
    }
}

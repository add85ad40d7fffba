package modules;

/**
 * One class for the database, consent, transaction, security and core modules of the application
 * graph; {@code kind} tells them apart. The modules hold no state: the factories they are handed
 * build each binding.
 */
public final class StorageModule {
    public final int kind;

    public StorageModule(int kind) {
        this.kind = kind;
    }
}

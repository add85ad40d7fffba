/*
 * Wraps one WalletProviders bundle as a ProvidersSource and keeps it in a final public field.
 */
package accountcreation;

public final class WalletProvidersFactory implements ProvidersSource {
    public final WalletProviders providers;

    public WalletProvidersFactory(WalletProviders providers) {
        this.providers = providers;
    }
}

package accountcreation

/**
 * What a feature level's holder hands out as its bundle (WalletProvidersFactory, which
 * factory.ComponentProvider2 builds over WalletProviders): the holders keep it as a plain value,
 * so it declares nothing.
 */
interface ProvidersSource

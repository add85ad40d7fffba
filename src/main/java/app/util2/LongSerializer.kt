package app.util2

/**
 * The checkout components' mapper module (address.ui.MapperFactory, ModuleProvider, ApiServiceProvider). It holds no state: the factories it is handed (the merged provider classes,
 * by their case index) build each binding, and only check its type.
 */
class LongSerializer

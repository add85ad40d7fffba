package core

/**
 * The chat client's core module: the cache directory and the card-number validator's module. It holds no state: the factories it is handed (the merged provider classes,
 * by their case index) build each binding, and only check its type.
 */
class CoreModule

package app.util2

/**
 * The checkout components' error module: its binding is the JSON adapter of the error response. It holds no state: the factories it is handed (the merged provider classes,
 * by their case index) build each binding, and only check its type.
 */
class ErrorHandlingModule

package extra

/**
 * The service interface that the graph creates from the app's Retrofit; no call of it is made.
 */
interface ExtraApi

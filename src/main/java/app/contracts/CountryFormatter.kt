package app.contracts

/**
 * The in-memory consent cache that the user session store is handed; app.state4.CacheHolder
 * implements it.
 */
interface CountryFormatter

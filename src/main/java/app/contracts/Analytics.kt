package app.contracts

/**
 * The currency repository's in-memory cache (its events, list and state); app.state4.EventStateHolder
 * implements it.
 */
interface Analytics

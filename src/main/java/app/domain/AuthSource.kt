package app.domain

/**
 * The auth repository that the graph hands on; app.rates2.AuthRepository implements it.
 */
interface AuthSource

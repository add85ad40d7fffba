package repositories

/**
 * The reference-and-auth repository that the graph hands on; app.rates2.MetaAuthRepository implements it.
 */
interface MetaAuthSource

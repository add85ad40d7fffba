package app.domain

/**
 * The payment provider's callback repository. MercuryoAdapterMediatorImpl reaches its remote data
 * source through MercuryoAdapterRepositoryImpl, so nothing is declared here.
 */
interface MercuryoAdapterRepository

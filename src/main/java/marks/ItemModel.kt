package marks

/**
 * The meta remote data source (server status, supported versions, reference data) that
 * app.rates2.MetaRepository holds; app.repository.MetaRepository implements it.
 */
interface ItemModel

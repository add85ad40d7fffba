package marks

/**
 * The reference data's remote source (currencies, countries, the dashboard list), read through
 * the API and the events socket; app.repository.MetaRepositoryImpl implements it
 * (FourDependencyFactory's kind 8).
 */
interface MetaRepository

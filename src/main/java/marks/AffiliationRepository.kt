package marks

/**
 * The marketing affiliation source that app.rates2.AuthRepository2 holds;
 * app.repository.AffiliationRepositoryImpl implements it.
 */
interface AffiliationRepository

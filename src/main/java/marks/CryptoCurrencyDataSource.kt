package marks

/**
 * The local crypto currency source (the currencies with their assets in the database) that
 * app.rates2.CryptoCurrencyRepository holds; app.repository.CryptoCurrencyRepositoryImpl implements it.
 */
interface CryptoCurrencyDataSource

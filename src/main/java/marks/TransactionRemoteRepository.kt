package marks

/**
 * The transactions stored on the device that app.rates2.TransactionRepository holds;
 * app.repository.TransactionRepository implements it.
 */
interface TransactionRemoteRepository

package app.session

/**
 * Where the payment session's data comes from; SessionRepository reads it.
 */
interface SessionDataSource

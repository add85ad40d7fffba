package app.session

/**
 * The payment session's repository over [dataSource].
 */
class SessionRepository(val dataSource: SessionDataSource)

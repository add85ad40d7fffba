package app.repository

import app.state4.ClosedFlag

/**
 * Only keeps the ClosedFlag; the class declares no members of its own.
 */
class NetworkCacheHolder(
    private val networkCache: ClosedFlag,
) {

}

package app.repository

import app.state4.ClosedFlag

/**
 * Only keeps the ClosedFlag; the class declares no members of its own.
 */
class NetworkCacheHolder(
    private val networkCache: ClosedFlag,
) {

    /** The flag the send flow sets once the network fee warning is confirmed. */
    val state: ClosedFlag get() = networkCache
}

package app.rates2

import app.repository.NetworkCacheHolder

/**
 * Wraps a network cache holder and implements no interface.
 */
class NetworkLocalRepository(
	private val networkLocalDataSource: NetworkCacheHolder
) {

	/** The cache holder, as the wallet screen reaches the network fee confirmation through it. */
	val storage: NetworkCacheHolder get() = networkLocalDataSource
}

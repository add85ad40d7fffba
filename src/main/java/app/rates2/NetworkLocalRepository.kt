package app.rates2

import app.repository.NetworkCacheHolder

/**
 * Wraps a network cache holder and implements no interface.
 */
class NetworkLocalRepository(
	private val networkLocalDataSource: NetworkCacheHolder
)

/*
 * Polls the profile API for the access token of a pending PoaTokenResponse, looked up by its uuid,
 * and fetches a fresh auth token before each check.
 */
package app.rates2

import app.error2.SilentException
import app.repository.ProfileRepository
import com.jalronex.domain.entities.network.profile.PoaTokenResponse
import kotlinx.coroutines.delay

class PoaTokenPoller(
	private val store: ProfileRepositoryImpl,
	private val response: PoaTokenResponse
) {
	// Checks the token status every 3 seconds until it is ready or has failed
	suspend fun poll(): String {
		var token: String? = null
		while (token == null) {
			// The wait comes before the first check, so the result takes at least three seconds.
			// No attempt limit exists, so a request that stays PENDING loops until the coroutine
			// is cancelled.
			delay(3000)
			val auth = store.getAuthToken()
			val checkResponse = (store.profileDataSource as ProfileRepository).profileApi
				.getTaxRemediationRefill(auth, response.uuid)
			token = when (checkResponse.status) {
				PoaTokenResponse.Status.PENDING -> continue
				// READY with a null access token is treated like FAILED and throws the same
				// SilentException.
				PoaTokenResponse.Status.READY -> checkResponse.accessToken ?: throw SilentException(2)
				PoaTokenResponse.Status.FAILED -> throw SilentException(2)
			}
		}
		return token
	}
}

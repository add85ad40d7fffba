/*
 * Polls for an access token tied to a token response's uuid until the server reports a final
 * status. On each pass it reads the owner's current auth token and sends it with the uuid.
 */
package app.rates2

import app.error2.SilentException
import app.repository.ProfileRepository
import com.jalronex.domain.entities.network.profile.PoaTokenResponse
import kotlinx.coroutines.delay

internal class AccessTokenPollContinuation(
    private val owner: ProfileRepositoryImpl,
    private val response: PoaTokenResponse,
) {
    /**
     * Returns only on READY with a non-null token. READY without a token and FAILED both throw
     * SilentException(2). PENDING loops again, with no limit on attempts.
     */
    suspend operator fun invoke(): String {
        while (true) {
            // Wait before every poll, including the first one
            delay(3000L)
            val result = (owner.profileDataSource as ProfileRepository).profileApi.getAddressRefillToken(owner.getAuthToken(), response.uuid)
            when (result.status) {
                PoaTokenResponse.Status.PENDING -> {
                    // Still pending; poll again
                }

                PoaTokenResponse.Status.READY -> {
                    return result.accessToken ?: throw SilentException(2)
                }

                PoaTokenResponse.Status.FAILED -> {
                    throw SilentException(2)
                }
            }
        }
    }
}

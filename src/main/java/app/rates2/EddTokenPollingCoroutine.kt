/*
 * Polls the EDD token endpoint for this wallet and token uuid until it returns an access token. It
 * waits three seconds before each request and gives up after 20 attempts. PENDING keeps the loop
 * going. A READY response without a token, a FAILED status, or running out of attempts throws
 * SilentException(0).
 */
package app.rates2

import app.error2.SilentException
import app.repository.ProfileRepository
import com.jalronex.domain.entities.network.profile.EddTokenResponse
import kotlinx.coroutines.delay

/**
 * Корутина опроса токена EDD.
 */
public class EddTokenPollingCoroutine(
    private val repository: ProfileRepositoryImpl,
    private val walletId: String,
    private val eddToken: EddTokenResponse,
) {
    suspend fun pollAccessToken(): String {
        val eddApi = repository.profileDataSource as ProfileRepository
        var accessToken: String? = null
        var attempts = 0

        // The worst case is 20 requests after about 60 seconds of delays. A READY response with a
        // token ends the loop early.
        while (accessToken == null && attempts < 20) {
            attempts += 1
            delay(3_000)

            val response = eddApi.eddApi.getEddToken(
                walletId,
                eddToken.uuid,
            )

            when (response.status) {
                EddTokenResponse.Status.PENDING -> Unit
                EddTokenResponse.Status.READY -> {
                    accessToken = response.accessToken
                        ?: throw SilentException(0)
                }
                EddTokenResponse.Status.FAILED -> {
                    throw SilentException(0)
                }
            }
        }

        return accessToken ?: throw SilentException(0)
    }
}

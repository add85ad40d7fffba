/*
 * Posts a subscription email request without any Authenticated marker and returns
 * NwSubscribeResponse; a non-2xx status throws HttpException instead.
 */
package api

import com.jalronex.domain.entities.network.auth.NwSubscribeRequest
import com.jalronex.domain.entities.network.auth.NwSubscribeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionApi {

    @POST("send/subscription/email")
    suspend fun sendSubscriptionEmail(
        @Body request: NwSubscribeRequest,
    ): NwSubscribeResponse
}

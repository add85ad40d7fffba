/*
 * Forwards Mercuryo callback data to the client-callback endpoint and returns nothing.
 */
package api

import com.jalronex.domain.entities.data.mercuryo.MercuryoCallbackData
import retrofit2.http.Body
import retrofit2.http.POST

interface MercuryoCallbackApi {

    @POST("client-callback")
    suspend fun postMercuryoCallback(@Body data: MercuryoCallbackData)

}

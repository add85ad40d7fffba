/*
 * Declares one Retrofit PUT that sends an NwPushNotificationBody to a profile's device-tokens
 * path; no reply body is read.
 */
package api

import api.annotations.Authenticated
import api.annotations.DeviceBound
import com.jalronex.domain.entities.network.notification.NwPushNotificationBody
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.PUT

interface PushNotificationApi {

    @Authenticated
    @DeviceBound
    @PUT("profiles/{profileUuid}/device-tokens")
    suspend fun updateDeviceToken(
        @Path("profileUuid") profileUuid: String,
        @Body body: NwPushNotificationBody
    )
}

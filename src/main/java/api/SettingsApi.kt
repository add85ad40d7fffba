package api

import api.annotations.Authenticated
import com.jalronex.domain.entities.network.settings.HelpCenterResponse
import com.jalronex.domain.entities.network.settings.NwTaxesReportingRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.http.POST

interface SettingsApi {

    @Authenticated
    @GET("help-center/info")
    suspend fun getHelpCenterInfo(): HelpCenterResponse

    /** Opens the user's live chat with support (the support screen's live chat row); the reply carries no body. */
    @Authenticated
    @POST("help-center/live-chat")
    suspend fun getLiveChat()

    @POST
    suspend fun postTaxesReportToUrl(
        @Url fullUrl: String,
        @Body request: NwTaxesReportingRequest
    )
}

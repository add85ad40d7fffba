package app.core4

import dto.AppUserResponseDto
import dto.ConversationRequest
import login.StartConversationData
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The chat's calls made before a user exists: base is the app's path (v2/apps/{appId}). */
interface AppUserApi {
    /** Creates a user from its first message or conversation. */
    @POST("{base}/appusers")
    suspend fun sendRequest(
        @Path("base", encoded = true) base: String,
        @Header("x-smooch-clientid") clientId: String,
        @Body request: ConversationRequest,
    ): AppUserResponseDto

    /** Logs the user of a JWT in. */
    @POST("{base}/login")
    suspend fun postRequest(
        @Path("base", encoded = true) base: String,
        @Header("Authorization") authorization: String,
        @Body request: StartConversationData,
    ): AppUserResponseDto
}

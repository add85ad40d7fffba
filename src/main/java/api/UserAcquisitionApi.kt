/*
 * Manages user acquisition flows. A flow is created or read under a profile, then addressed by its
 * flowId for actions, dismissal or cancellation, and challenges are activated by UUID. Every call
 * carries @Authorized. Calls that return nothing signal only success, or failure through a thrown
 * error.
 */
package api

import api.annotations.Authorized
import com.jalronex.domain.entities.network.chalenge.NwChallengeActivateRequest
import com.jalronex.domain.entities.network.chalenge.NwUserAcquisitionActionRequest
import com.jalronex.domain.entities.network.profile.NwGetUserAcquisitionResponse
import com.jalronex.domain.entities.network.profile.NwPostUserAcquisitionBody
import com.jalronex.domain.entities.network.profile.NwUserAcquisitionFlow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserAcquisitionApi {

    @Authorized
    @POST("challenges/{challengeUuid}/activate")
    suspend fun activateChallenge(
        @Path(value = "challengeUuid") challengeUuid: String,
        @Body request: NwChallengeActivateRequest
    )

    /**
     * Returns the created NwUserAcquisitionFlow, whereas the GET on the same path returns an
     * NwGetUserAcquisitionResponse.
     */
    @Authorized
    @POST("profiles/{profileUuid}/user-acquisition-flows")
    suspend fun createUserAcquisitionFlow(
        @Path(value = "profileUuid") profileUuid: String,
        @Body request: NwPostUserAcquisitionBody
    ): NwUserAcquisitionFlow

    @Authorized
    @GET("profiles/{profileUuid}/user-acquisition-flows")
    suspend fun getUserAcquisitionFlow(
        @Path(value = "profileUuid") profileUuid: String
    ): NwGetUserAcquisitionResponse

    /**
     * The flowId in the path picks the flow, and the action details travel in the body.
     */
    @Authorized
    @POST("user-acquisition-flows/{flowId}/action")
    suspend fun postUserAcquisitionAction(
        @Path(value = "flowId") flowId: String,
        @Body request: NwUserAcquisitionActionRequest
    )

    /**
     * Dismiss and cancel differ only in the last path segment, and neither sends a body.
     */
    @Authorized
    @POST("user-acquisition-flows/{flowId}/dismiss")
    suspend fun dismissUserAcquisitionFlow(
        @Path(value = "flowId") flowId: String
    )

    @Authorized
    @POST("user-acquisition-flows/{flowId}/cancel")
    suspend fun cancelUserAcquisitionFlow(
        @Path(value = "flowId") flowId: String
    )
}

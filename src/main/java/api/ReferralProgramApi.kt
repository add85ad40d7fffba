/*
 * Declares one Retrofit GET that fetches a profile's referral program as a
 * ReferralProgramResponse.
 */
package api

import api.annotations.Authenticated
import api.annotations.ReferralScoped
import app.referral.ReferralProgramResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ReferralProgramApi {

    @ReferralScoped
    @Authenticated
    @GET("profiles/{profileUuid}/referral-program")
    suspend fun getReferralProgram(
        @Path("profileUuid") profileUuid: String
    ): ReferralProgramResponse

}

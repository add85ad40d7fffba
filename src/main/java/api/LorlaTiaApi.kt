/*
 * Declares one Retrofit suspend call that fetches a profile's recurring buys as an
 * NwLorlaTiaResponse.
 */
package api

import api.annotations.Authenticated
import lorlatia.NwLorlaTiaResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface LorlaTiaApi {

    @Authenticated
    @GET("profiles/{profileUuid}/recurring-buys")
    suspend fun getLorlaTia(
        @Path("profileUuid") profileUuid: String
    ): NwLorlaTiaResponse

}

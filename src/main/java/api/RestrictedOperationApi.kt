/*
 * Declares one Retrofit GET on restricted-operations/checks. It sends operation type, blockchain
 * network and currency code as query parameters and returns a RestrictedOperationResponse.
 */
package api

import api.annotations.Authenticated
import com.jalronex.domain.entities.network.restrictedoperation.RestrictedOperationResponse
import com.jalronex.domain.enums.transaction.RestrictedOperationType
import retrofit2.http.GET
import retrofit2.http.Query

interface RestrictedOperationApi {

    @Authenticated
    @GET("restricted-operations/checks")
    suspend fun getRestrictedOperationCheck(
        @Query("operationType") operationType: RestrictedOperationType,
        @Query("blockchainNetwork") blockchainNetwork: String,
        @Query("currencyCode") currencyCode: String
    ): RestrictedOperationResponse

}

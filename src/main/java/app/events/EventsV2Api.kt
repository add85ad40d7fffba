package app.events

import api.annotations.Authorized
import com.jalronex.domain.entities.network.validate.AddressValidationResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The v2 address check: like WalletApi.validateAddress, but the address type is named and the
 * account it is checked for is optional (a null query parameter is left out of the URL).
 */
interface EventsV2Api {

    @Authorized
    @GET("v2/validations/addresses/{address}")
    suspend fun validateAddressWithType(
        @Path(value = "address") address: String,
        @Query("addressType") addressType: String,
        @Query("accountId") accountId: String?,
    ): AddressValidationResponse
}

package app.rememberme

import apicall.flowIo
import com.garvatro.components.rememberme.data.ConsumerApi
import com.garvatro.components.rememberme.model.GetWalletResponse

class ConsumerRepository(val api: ConsumerApi) {

    suspend fun registerConsumer(
        firstName: String,
        lastName: String,
        email: String,
        countryCode: String
    ) = flowIo {
        api.registerConsumer(
            firstName = firstName,
            lastName = lastName,
            email = email,
            countryCode = countryCode
        )
    }

    // The call yields a pair; only its wallet part is returned.
    suspend fun getWallet(customerId: String, walletId: String?): Result<GetWalletResponse> =
        flowIo {
            // A null walletId is forwarded to the API unchanged.
            api.fetchWalletById(customerId, walletId)
        }.mapCatching { it.second }

}

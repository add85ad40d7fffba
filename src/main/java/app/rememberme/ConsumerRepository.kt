/*
 * Registers a consumer and fetches a wallet through ConsumerApi, with each call run inside flowIo,
 * and getWallet's result typed as Result<GetWalletResponse>.
 */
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
        // Named arguments keep the four same-typed strings from changing places.
        api.registerConsumer(
            firstName = firstName,
            lastName = lastName,
            email = email,
            countryCode = countryCode
        )
    }

    // walletId is the consumer's token that the challenge gave; a null one is sent empty.
    suspend fun getWallet(customerId: String, walletId: String?): Result<GetWalletResponse> =
        flowIo {
            api.getWallet(jwtToken = walletId ?: "", consumerId = customerId)
        }

}

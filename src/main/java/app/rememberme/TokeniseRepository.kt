package app.rememberme

import apicall.flowIo
import com.garvatro.components.rememberme.data.TokeniseApi

class TokeniseRepository(
    val api: TokeniseApi
) {

    suspend fun tokenise(
        publicKey: String,
        request: String
    ) = flowIo {
        // Both arguments reach tokeniseCard unchanged, inside flowIo.
        api.tokeniseCard(
            publicKey = publicKey,
            request = request
        )
    }

}

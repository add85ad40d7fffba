package app.rememberme

import apicall.flowIo
import com.garvatro.components.rememberme.data.TokeniseApi
import com.garvatro.components.rememberme.model.CvvTokenPayload
import com.garvatro.components.rememberme.model.TokenData

class TokeniseRepository(
    val api: TokeniseApi
) {

    suspend fun tokenise(
        publicKey: String,
        request: String
    ) = flowIo {
        // publicKey is the Authorization value; request is the CVV to tokenise.
        api.createCvvToken(
            authorization = publicKey,
            body = CvvTokenPayload(TokenData(request))
        )
    }

}

package payment.session.api

import app.error.BackAction
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest.Card
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest.GooglePay
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest.RememberMe
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest.StoredCard
import com.garvatro.components.core.network.model.response.PaymentContextResponse
import com.garvatro.components.interfaces.model.paymentsession.PaymentSession
import hs.M_2
import ls.a_2
import ls.f_2
import ls.i_2
import ls.o_2
import ls.s_2
import payment.session.request.SdkRequestBody
import payment.session.request.SubmitRequestBody

/**
 * Interface for Payment Session API. This interface defines the methods that are required to be
 * implemented for the Payment Session API.
 */
interface PaymentSessionApi {

    /**
     * Returns the Payment Session details to be used in the component.
     *
     * @param contentType Content type header
     * @param publicKey Public key to be passed in header
     * @param paymentSessionSecret Secret required to access specific payment session information
     * @param ckoVersion Version of the API
     * @param ckoServiceName Service name
     * @param ckoServiceVersion Service version
     * @param paymentSessionId Payment session ID
     * @param ckoMobileSessionId Mobile session ID
     * @return Payment Session (see [PaymentSession])
     */
    @f_2("/payment-sessions/{payment_session_id}")
    suspend fun getPaymentSession(
        @i_2("Content-Type") contentType: String,
        @i_2("Authorization") publicKey: String,
        @i_2("cko-payment-session-secret") paymentSessionSecret: String,
        @i_2("cko-version") ckoVersion: String,
        @i_2("Cko-Service-Name") ckoServiceName: String,
        @i_2("Cko-Service-Version") ckoServiceVersion: String,
        @s_2("payment_session_id") paymentSessionId: String,
        @i_2("Cko-Mobile-Session-Id") ckoMobileSessionId: String
    ): M_2<PaymentSession>

    /**
     * Submits the Payment Session details to be used in the component.
     *
     * @param contentType Content type header
     * @param ckoServiceName Service name
     * @param ckoServiceVersion Service version
     * @param publicKey Public key to be passed to the Authorization header
     * @param paymentSessionSecret Secret required as a header to access specific payment session information
     * @param ckoVersion Version of the API
     * @param paymentSessionId Payment session ID
     * @param body Submit card request body (see [Card])
     * @return Back action (see [BackAction])
     */
    @o_2("/payment-sessions/{id}/submit")
    suspend fun submitCard(
        @i_2("Content-Type") contentType: String,
        @i_2("Cko-Service-Name") ckoServiceName: String,
        @i_2("Cko-Service-Version") ckoServiceVersion: String,
        @i_2("Authorization") publicKey: String,
        @i_2("cko-payment-session-secret") paymentSessionSecret: String,
        @i_2("cko-version") ckoVersion: String,
        @s_2("id") paymentSessionId: String,
        @a_2 body: Card
    ): M_2<BackAction>

    /**
     * Submits the Payment Session details to be used in the component with Google Pay payment.
     *
     * @param contentType Content type header
     * @param ckoServiceName Service name
     * @param ckoServiceVersion Service version
     * @param publicKey Public key to be passed to the Authorization header
     * @param paymentSessionSecret Secret required as a header to access specific payment session information
     * @param ckoVersion Version of the API
     * @param paymentSessionId Payment session ID
     * @param body Google Pay request body (see [GooglePay])
     * @return Back action (see [BackAction])
     */
    @o_2("/payment-sessions/{id}/submit")
    suspend fun submitGooglePay(
        @i_2("Content-Type") contentType: String,
        @i_2("Cko-Service-Name") ckoServiceName: String,
        @i_2("Cko-Service-Version") ckoServiceVersion: String,
        @i_2("Authorization") publicKey: String,
        @i_2("cko-payment-session-secret") paymentSessionSecret: String,
        @i_2("cko-version") ckoVersion: String,
        @s_2("id") paymentSessionId: String,
        @a_2 body: GooglePay
    ): M_2<BackAction>

    /**
     * Submits the Payment Session details to be used in the component.
     *
     * @param contentType Content type header
     * @param ckoServiceName Service name
     * @param ckoServiceVersion Service version
     * @param publicKey Public key to be passed in header
     * @param paymentSessionSecret Secret required to access specific payment session information
     * @param ckoVersion Version of the API
     * @param paymentSessionId Payment session ID
     * @param body Stored card request body (see [StoredCard])
     * @return Back action (see [BackAction])
     */
    @o_2("/payment-sessions/{id}/submit")
    suspend fun submitStoredCard(
        @i_2("Content-Type") contentType: String,
        @i_2("Cko-Service-Name") ckoServiceName: String,
        @i_2("Cko-Service-Version") ckoServiceVersion: String,
        @i_2("Authorization") publicKey: String,
        @i_2("cko-payment-session-secret") paymentSessionSecret: String,
        @i_2("cko-version") ckoVersion: String,
        @s_2("id") paymentSessionId: String,
        @a_2 body: StoredCard
    ): M_2<BackAction>

    /**
     * Submits the Payment Session payload to be used in the component.
     *
     * @param contentType Content type header
     * @param ckoServiceName Service name
     * @param ckoServiceVersion Service version
     * @param publicKey Public key to be passed in header
     * @param paymentSessionSecret Secret required to access specific payment session information
     * @param ckoVersion Version of the API
     * @param paymentSessionId Payment session ID
     * @param body Body of the request (see [SubmitRequestBody])
     * @return Back action (see [BackAction])
     */
    @o_2("/payment-sessions/{id}/submit")
    suspend fun submitPaymentSession(
        @i_2("Content-Type") contentType: String,
        @i_2("Cko-Service-Name") ckoServiceName: String,
        @i_2("Cko-Service-Version") ckoServiceVersion: String,
        @i_2("Authorization") publicKey: String,
        @i_2("cko-payment-session-secret") paymentSessionSecret: String,
        @i_2("cko-version") ckoVersion: String,
        @s_2("id") paymentSessionId: String,
        @a_2 body: SubmitRequestBody
    ): M_2<BackAction>

    /**
     * Calls the payment context endpoint of the payment session.
     *
     * @param contentType Content type header
     * @param ckoServiceName Service name
     * @param ckoServiceVersion Service version
     * @param publicKey Public key to be passed in header
     * @param paymentSessionSecret Secret required to access specific payment session information
     * @param ckoVersion Version of the api
     * @param paymentSessionId Payment session id
     * @param body Data to be sent in the request (see [SdkRequestBody])
     * @return Returns the payment context server response (see [PaymentContextResponse])
     */
    @o_2("/payment-sessions/{id}/payment-context")
    suspend fun getPaymentContext(
        @i_2("Content-Type") contentType: String,
        @i_2("Cko-Service-Name") ckoServiceName: String,
        @i_2("Cko-Service-Version") ckoServiceVersion: String,
        @i_2("Authorization") publicKey: String,
        @i_2("cko-payment-session-secret") paymentSessionSecret: String,
        @i_2("cko-version") ckoVersion: String,
        @s_2("id") paymentSessionId: String,
        @a_2 body: SdkRequestBody
    ): M_2<PaymentContextResponse>

    /**
     * Submits the Remember Me payment session details to be used in the component.
     *
     * @param contentType Content type header
     * @param ckoServiceName Service name
     * @param ckoServiceVersion Service version
     * @param publicKey Public key to be passed in header
     * @param paymentSessionSecret Secret required to access specific payment session information
     * @param ckoVersion Version of the api
     * @param paymentSessionId Payment session id
     * @param body Remember me payment request body (see [RememberMe])
     * @return Back action (see [BackAction])
     */
    @o_2("/payment-sessions/{id}/submit")
    suspend fun submitRememberMe(
        @i_2("Content-Type") contentType: String,
        @i_2("Cko-Service-Name") ckoServiceName: String,
        @i_2("Cko-Service-Version") ckoServiceVersion: String,
        @i_2("Authorization") publicKey: String,
        @i_2("cko-payment-session-secret") paymentSessionSecret: String,
        @i_2("cko-version") ckoVersion: String,
        @s_2("id") paymentSessionId: String,
        @a_2 body: RememberMe
    ): M_2<BackAction>
}

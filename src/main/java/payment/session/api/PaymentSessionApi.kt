package payment.session.api

import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest.Card
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest.GooglePay
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest.RememberMe
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest.StoredCard
import com.garvatro.components.core.network.model.response.PaymentContextResponse
import com.garvatro.components.interfaces.model.paymentsession.PaymentSession
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import payment.session.request.SdkRequestBody
import payment.session.request.SubmitRequestBody

/**
 * Interface for Payment Session API. This interface defines the methods that are required to be
 * implemented for the Payment Session API.
 */
internal interface PaymentSessionApi {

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
    @GET("/payment-sessions/{payment_session_id}")
    suspend fun getPaymentSession(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") publicKey: String,
        @Header("cko-payment-session-secret") paymentSessionSecret: String,
        @Header("cko-version") ckoVersion: String,
        @Header("Cko-Service-Name") ckoServiceName: String,
        @Header("Cko-Service-Version") ckoServiceVersion: String,
        @Path("payment_session_id") paymentSessionId: String,
        @Header("Cko-Mobile-Session-Id") ckoMobileSessionId: String
    ): Response<PaymentSession>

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
    @POST("/payment-sessions/{id}/submit")
    suspend fun submitCard(
        @Header("Content-Type") contentType: String,
        @Header("Cko-Service-Name") ckoServiceName: String,
        @Header("Cko-Service-Version") ckoServiceVersion: String,
        @Header("Authorization") publicKey: String,
        @Header("cko-payment-session-secret") paymentSessionSecret: String,
        @Header("cko-version") ckoVersion: String,
        @Path("id") paymentSessionId: String,
        @Body body: Card
    ): Response<PayPaymentSessionResponse>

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
    @POST("/payment-sessions/{id}/submit")
    suspend fun submitGooglePay(
        @Header("Content-Type") contentType: String,
        @Header("Cko-Service-Name") ckoServiceName: String,
        @Header("Cko-Service-Version") ckoServiceVersion: String,
        @Header("Authorization") publicKey: String,
        @Header("cko-payment-session-secret") paymentSessionSecret: String,
        @Header("cko-version") ckoVersion: String,
        @Path("id") paymentSessionId: String,
        @Body body: GooglePay
    ): Response<PayPaymentSessionResponse>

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
    @POST("/payment-sessions/{id}/submit")
    suspend fun submitStoredCard(
        @Header("Content-Type") contentType: String,
        @Header("Cko-Service-Name") ckoServiceName: String,
        @Header("Cko-Service-Version") ckoServiceVersion: String,
        @Header("Authorization") publicKey: String,
        @Header("cko-payment-session-secret") paymentSessionSecret: String,
        @Header("cko-version") ckoVersion: String,
        @Path("id") paymentSessionId: String,
        @Body body: StoredCard
    ): Response<PayPaymentSessionResponse>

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
    @POST("/payment-sessions/{id}/submit")
    suspend fun submitPaymentSession(
        @Header("Content-Type") contentType: String,
        @Header("Cko-Service-Name") ckoServiceName: String,
        @Header("Cko-Service-Version") ckoServiceVersion: String,
        @Header("Authorization") publicKey: String,
        @Header("cko-payment-session-secret") paymentSessionSecret: String,
        @Header("cko-version") ckoVersion: String,
        @Path("id") paymentSessionId: String,
        @Body body: SubmitRequestBody
    ): Response<PayPaymentSessionResponse>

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
    @POST("/payment-sessions/{id}/payment-context")
    suspend fun getPaymentContext(
        @Header("Content-Type") contentType: String,
        @Header("Cko-Service-Name") ckoServiceName: String,
        @Header("Cko-Service-Version") ckoServiceVersion: String,
        @Header("Authorization") publicKey: String,
        @Header("cko-payment-session-secret") paymentSessionSecret: String,
        @Header("cko-version") ckoVersion: String,
        @Path("id") paymentSessionId: String,
        @Body body: SdkRequestBody
    ): Response<PaymentContextResponse>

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
    @POST("/payment-sessions/{id}/submit")
    suspend fun submitRememberMe(
        @Header("Content-Type") contentType: String,
        @Header("Cko-Service-Name") ckoServiceName: String,
        @Header("Cko-Service-Version") ckoServiceVersion: String,
        @Header("Authorization") publicKey: String,
        @Header("cko-payment-session-secret") paymentSessionSecret: String,
        @Header("cko-version") ckoVersion: String,
        @Path("id") paymentSessionId: String,
        @Body body: RememberMe
    ): Response<PayPaymentSessionResponse>
}

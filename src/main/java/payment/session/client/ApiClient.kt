package payment.session.client

import payment.session.api.PaymentSessionApi

/**
 * The payment-session client that the graph builds around the session API.
 */
internal class ApiClient(val api: PaymentSessionApi)

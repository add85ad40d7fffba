package app.payment4

import payment.session.request.SdkRequestBody
import app.payment.errors.PaymentErrorHandler

/** Sends SDK information (name and version) to the Checkout backend. */
internal suspend fun sdkInfoRequest(
    apiClient: PaymentErrorHandler,
    sdkName: String,
    sdkVersion: String,
    body: SdkRequestBody
): Any? =
    apiClient.repository.service.sdkInfo(
        "application/json",
        "CheckoutAndroidComponents",
        "2.6.0",
        "Bearer YOUR_PUBLIC_KEY",
        sdkName,
        "0.0.0",
        sdkVersion,
        body
    )

package app.payment4

import app.payment.errors.PaymentErrorHandlerB

/** Initialises the Checkout SDK session with merchant and version metadata. */
internal suspend fun sdkInitRequest(
    apiClient: PaymentErrorHandlerB,
    sdkName: String,
    sdkVersion: String,
    merchantKey: String
): Any? =
    apiClient.repository.service.sdkInit(
        "application/json",
        "Bearer YOUR_PUBLIC_KEY",
        sdkName,
        "0.0.0",
        "CheckoutAndroidComponents",
        "2.6.0",
        sdkVersion,
        merchantKey
    )

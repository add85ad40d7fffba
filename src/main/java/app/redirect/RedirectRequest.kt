package app.redirect

import app.payment.redirect.PaymentResultAction

internal data class RedirectRequest(
    val redirectUrl: String,
    val resultHandler: PaymentResultAction,
)

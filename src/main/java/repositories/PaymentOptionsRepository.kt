package repositories

import marks.PasswordSource

/**
 * The payment options (card fee, payment methods) that the payment screens' interactors are
 * handed; app.rates2.PasswordSourceWrapper implements it over the card-payment source, which
 * callers read as [api].
 */
interface PaymentOptionsRepository {
    val api: PasswordSource
}

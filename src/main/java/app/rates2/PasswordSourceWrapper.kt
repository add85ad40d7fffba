package app.rates2

import marks.PasswordSource
import repositories.PaymentOptionsRepository

/**
 * Wraps the card-payment source as a PaymentOptionsRepository; callers reach it as api.
 */
class PasswordSourceWrapper(
    override val api: PasswordSource,
) : PaymentOptionsRepository

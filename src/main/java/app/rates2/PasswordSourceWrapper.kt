package app.rates2

import marks.PasswordSource
import repositories.PaymentOptionsRepository

/**
 * Wraps source as a PaymentOptionsRepository; the body declares no members.
 */
class PasswordSourceWrapper(
    private val source: PasswordSource,
) : PaymentOptionsRepository

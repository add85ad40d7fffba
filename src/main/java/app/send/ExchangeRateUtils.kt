package app.send

import kotlin.math.abs

/** The send form's checks of an entered amount. */
object ExchangeRateUtils {

    /** True for an amount too small to send (zero, or a rounding remainder of it). */
    fun isNearZero(value: Double): Boolean = abs(value) < 1e-9

    /** True for an amount that can be sent: above zero. */
    fun isAmountValid(amount: Double): Boolean = amount > 0.0 && !isNearZero(amount)
}

/*
 * Exchange payment list entry that wraps one payment's data; it has the same shape as Other.
 */
package exchange.payment.model

import com.jalronex.domain.entities.data.exchange.ExchangePaymentData

data class First(
    val exchangePaymentData: ExchangePaymentData
) : ExchangePaymentItem()

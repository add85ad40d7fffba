/*
 * Exchange payment list entry that wraps payment data; it has the same shape as First and differs
 * only in type.
 */
package exchange.payment.model

import com.jalronex.domain.entities.data.exchange.ExchangePaymentData

data class Other(
    val exchangePaymentData: ExchangePaymentData
) : ExchangePaymentItem()

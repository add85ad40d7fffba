/*
 * Exchange UI event carrying the data of the chosen payment method.
 */
package exchange2

import com.jalronex.domain.entities.data.exchange.ExchangePaymentData

data class PaymentSelectedEvent(val paymentData: ExchangePaymentData) : ExchangeUiEvent

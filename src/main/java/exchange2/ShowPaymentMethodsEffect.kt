/*
 * Exchange trigger carrying the payment method items to be shown.
 */
package exchange2

import exchange.payment.model.ExchangePaymentItem
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData

data class ShowPaymentMethodsEffect(val items: List<ExchangePaymentItem>) : ExchangeTrigger

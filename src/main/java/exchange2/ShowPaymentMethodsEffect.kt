package exchange2

import app.list.InfoItemList
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData

/**
 * Trigger carrying the list of payment options for the screen.
 */
data class ShowPaymentMethodsEffect(val items: InfoItemList<ExchangePaymentData>) : ExchangeTrigger

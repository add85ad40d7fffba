/*
 * Notification event with a fiat source, any target currency and source amount.
 */
package app.ui.notify

import com.jalronex.domain.entities.data.currency.Currency

data class RateEvent(
    val sourceCurrency: Currency.Fiat,
    val targetCurrency: Currency,
    val sourceAmount: Double,
) : NotificationEvent

/*
 * Carries the ExchangeData that starts a quote load for this screen.
 */
package app.exchange10

import com.jalronex.domain.entities.data.exchange.ExchangeData

data class DataEvent(
    val data: ExchangeData,
) : ExchangeEvent

/*
 * Event raised when an asset row is chosen, carrying only that asset's currency code.
 */
package app.zaldavex

import com.jalronex.domain.entities.data.currency.CurrencyCode

data class AssetClickedEvent(val code: CurrencyCode) : LoadingEvent

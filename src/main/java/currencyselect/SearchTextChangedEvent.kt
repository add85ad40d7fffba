/*
 * Event carrying the full current search-field text after each change.
 */
package currencyselect

internal data class SearchTextChangedEvent(
    val text: String
) : CurrencyEvent

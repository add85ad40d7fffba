/*
 * Currency screen event that carries the new search text.
 */
package currencyselect

data class SearchTextChanged(val text: String) : CurrencyScreenEvent

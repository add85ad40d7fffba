/*
 * One picker row: a fiat currency and whether it is selected.
 */
package currencyselect

import com.jalronex.domain.entities.data.currency.Currency

data class SettingsCurrencyItem(
    val currency: Currency.Fiat,
    val isSelected: Boolean
)

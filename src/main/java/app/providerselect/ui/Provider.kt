/*
 * Holds one provider row for the selection list: its quote id, selection flag, display resources
 * and formatted sell and receive amounts. Implementing ProviderRow lets it share a list with other
 * row kinds.
 */
package app.providerselect.ui

import app.keyboard.TextResolver

data class Provider(
    val quoteUuid: String,
    val isSelected: Boolean,
    val logoId: Int,
    val name: TextResolver,
    val processingTime: String,
    val label: ProviderLabel?,
    val sellCurrencyIconId: Int?,
    val sellCurrencyName: String,
    val sellCurrencyAmount: String,
    val receiveCurrencyIconId: Int?,
    val receiveCurrencyName: String,
    val receiveCurrencyAmount: String,
    val paymentMethodIconIds: List<Int>,
    val isBottomDividerVisible: Boolean,
) : ProviderRow

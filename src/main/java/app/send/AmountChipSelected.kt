/*
 * Send-screen UI event that reports which percentage chip was picked.
 */
package app.send

import app.percent.Percentage

data class AmountChipSelected(val amount: Percentage) : SendUiEvent

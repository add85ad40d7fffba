/*
 * Event raised when an amount chip is picked, carrying its percentage.
 */
package app.binding

import app.percent.Percentage

data class AmountChipClickedEvent(val amountValue : Percentage) : ValidationEvent

/*
 * Event that carries the amount the user entered as raw, unparsed text.
 */
package app.staking.modify

data class AmountChanged(val amount: String) : ConfirmEvent2

/*
 * Event made from an AmountChanged screen action, carrying its amount text.
 */
package app.staking.modify

data class AmountChangedEvent(val amount: String) : AmountChipEvent

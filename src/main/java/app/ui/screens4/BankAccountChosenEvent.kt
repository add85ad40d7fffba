/*
 * Event carrying the UUID of the bank account the user picked.
 */
package app.ui.screens4

data class BankAccountChosenEvent(val accountUuid: String) : ScreenEvent2

/*
 * Event carrying the UUID of a bank account confirmed for removal.
 */
package app.ui.screens4

data class BankAccountRemovalConfirmedEvent(val accountUuid: String): ScreenEvent2

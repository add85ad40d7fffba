/*
 * Action event reporting a changed wallet name as a plain string.
 */
package counterparty

data class WalletNameChangedEvent(val name: String) : TransferActionEvent

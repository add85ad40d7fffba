/*
 * Wallet event naming the deposit info field whose copy control was clicked.
 */
package app.welrazo

data class FieldCopyClickedEvent(
    val fieldId: DepositInfoField,
) : WalletEvent

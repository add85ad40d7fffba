/*
 * Event naming which deposit info field the user asked to copy.
 */
package app.ui.reducers

import app.welrazo.WalletEvent
import app.welrazo.DepositInfoField

data class FieldCopyClickedEvent(val fieldId: DepositInfoField) : WalletEvent

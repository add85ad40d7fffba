/*
 * Action event that seeds the screen with withdrawal transfer data from arguments.
 */
package counterparty

import com.jalronex.domain.entities.data.transfer.TransferData

data class WithdrawalDataEvent(
    val transferData: TransferData,
) : TransferActionEvent

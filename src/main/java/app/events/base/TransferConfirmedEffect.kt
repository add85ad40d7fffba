/*
 * Effect carrying the confirmed transfer; the fragment responds by resetting the activity state.
 */
package app.events.base

import com.jalronex.domain.entities.data.transfer.TransferData

data class TransferConfirmedEffect(
    val transferData: TransferData,
) : ExtendedListener

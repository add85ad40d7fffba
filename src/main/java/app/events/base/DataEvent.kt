/*
 * Event that bundles a transfer, its fee data and a recipient that may be null, so one dispatch
 * carries all three.
 */
package app.events.base

import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData

data class DataEvent(
    val transferData: TransferData,
    val transferFeeData: TransferFeeData,
    val recipientData: TransferCounterpartyData?
) : AppEvent

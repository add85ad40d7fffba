/*
 * App event that carries transfer and fee data plus recipient data. The recipient data is
 * nullable, so handlers must allow for its absence.
 */
package app.events10

import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData

public data class OpenConfirmation(
  public val transferData: TransferData,
  public val transferFeeData: TransferFeeData,
  public val recipientData: TransferCounterpartyData?,
) : AppEvent

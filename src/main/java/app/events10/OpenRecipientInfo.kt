/*
 * App event that carries only a TransferData, with no fee or recipient data.
 */
package app.events10

import com.jalronex.domain.entities.data.transfer.TransferData

public data class OpenRecipientInfo(
  public val transferData: TransferData,
) : AppEvent

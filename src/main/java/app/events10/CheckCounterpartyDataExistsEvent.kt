/*
 * Immutable UI and screen event that pairs a TransferData with its TransferFeeData, and as a data
 * class compares by value.
 */
package app.events10

import effects.UiEvent

import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData

public data class CheckCounterpartyDataExistsEvent(
  public val transferData: TransferData,
  public val transferFeeData: TransferFeeData,
) : UiEvent, ScreenEvent

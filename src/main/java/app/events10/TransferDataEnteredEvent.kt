/*
 * Carries the same TransferData and TransferFeeData payload as CheckCounterpartyDataExistsEvent,
 * but as a distinct type that handlers can tell apart.
 */
package app.events10

import effects.UiEvent

import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData

public data class TransferDataEnteredEvent(
  public val transferData: TransferData,
  public val transferFeeData: TransferFeeData,
) : UiEvent, ScreenEvent

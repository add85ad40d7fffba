/*
 * Screen event that carries recipient data, which here, unlike in OpenConfirmation, cannot be
 * null.
 */
package app.events10

import effects.UiEvent

import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData

public data class TransferRecipientAddedEvent(
  public val recipientData: TransferCounterpartyData,
) : UiEvent, ScreenEvent

/*
 * Effect carrying the chosen counterparty data, which the fragment passes to its listener.
 */
package counterparty

import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData

data class ContinueEffect(
    val counterpartyData: TransferCounterpartyData,
) : TransferMarkerEvent

/*
 * Single-method callback that receives a TransferCounterpartyData when a counterparty is selected.
 */
package counterparty;

import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData;

public interface TransferCounterpartyListener {
    void onCounterpartySelected(TransferCounterpartyData counterparty);
}

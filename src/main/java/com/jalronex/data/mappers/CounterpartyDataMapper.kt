/*
 * Converts recipient information between its network form and TransferCounterpartyData in both
 * directions, turning the network wallet type into a custodial flag and back.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import com.jalronex.domain.entities.network.transfer.NwRecipientInfo
import com.jalronex.domain.entities.network.transfer.NwTransferMetadata
import com.jalronex.domain.entities.network.transfer.NwWalletType

class CounterpartyDataMapper {


    /**
     * Only CUSTODIAL makes isCustodial true; any other wallet type becomes false.
     */
    fun map(data: NwRecipientInfo): TransferCounterpartyData {
        // isInfoSaved is always true for data that comes from the network.
        return TransferCounterpartyData(
            name = data.name,
            isCustodial = data.walletType == NwWalletType.CUSTODIAL,
            walletName = data.walletName,
            isSelfTransfer = data.isSelfTransfer,
            isSaveInfo = data.isSaveInfo,
            isInfoSaved = true
        )
    }

    /**
     * Reverse of the mapping above. isInfoSaved is not sent back.
     */
    fun map(data: TransferCounterpartyData): NwTransferMetadata {
        // A false flag maps back to NON_CUSTODIAL, so any NwWalletType value other than these two
        // comes back as NON_CUSTODIAL after a round trip.
        return NwTransferMetadata(
            recipientInfo = NwRecipientInfo(
                name = data.name,
                walletType = if (data.isCustodial) NwWalletType.CUSTODIAL else NwWalletType.NON_CUSTODIAL,
                walletName = data.walletName,
                isSelfTransfer = data.isSelfTransfer,
                isSaveInfo = data.isSaveInfo
            )
        )
    }
}

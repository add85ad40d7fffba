package com.jalronex.domain.entities.data.transfer

import com.jalronex.domain.entities.data.wallet.WalletData
import java.io.Serializable

/**
 * Defaults: no description, blockchain false, personal note true, internal false; amount is
 * unchecked.
 */
data class TransferData(
    val walletData: WalletData,
    val receiverAddress: String,
    val amount: Double,
    val description: String? = null,
    val blockchain: Boolean = false,
    val isPersonalNote: Boolean = true,
    val isInternal: Boolean = false
) : Serializable {

    /**
     * The send form's call form: [memo] is the description; an internal transfer ([isPinVerified])
     * that goes to the company wallet ([isCompanyWallet]) is sent over the blockchain.
     */
    constructor(
        walletData: WalletData,
        address: String,
        amount: Double,
        memo: String?,
        isCompanyWallet: Boolean,
        isPinVerified: Boolean
    ) : this(walletData, address, amount, memo, blockchain = isCompanyWallet && isPinVerified, isInternal = isPinVerified)
}

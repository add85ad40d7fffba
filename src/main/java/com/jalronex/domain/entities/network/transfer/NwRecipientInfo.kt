package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName

/**
 * Wire keys differ from property names: walletName maps to platform, isSelfTransfer to
 * walletBelongsToCustomer.
 */
data class NwRecipientInfo(
    @SerializedName("fullName") val name: String,
    @SerializedName("walletType") val walletType: NwWalletType,
    @SerializedName("platform") val walletName: String,
    @SerializedName("walletBelongsToCustomer") val isSelfTransfer: Boolean,
    @SerializedName("needSaveData") val isSaveInfo: Boolean
)

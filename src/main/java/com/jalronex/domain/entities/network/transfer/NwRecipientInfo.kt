/*
 * Gson-mapped recipient details for a transfer, renaming several JSON keys to different Kotlin
 * names.
 */
package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The platform key maps to walletName and needSaveData maps to isSaveInfo.
 */
data class NwRecipientInfo(
    @JsonFieldName("fullName") val name: String,
    @JsonFieldName("walletType") val walletType: NwWalletType,
    @JsonFieldName("platform") val walletName: String,
    @JsonFieldName("walletBelongsToCustomer") val isSelfTransfer: Boolean,
    @JsonFieldName("needSaveData") val isSaveInfo: Boolean
)

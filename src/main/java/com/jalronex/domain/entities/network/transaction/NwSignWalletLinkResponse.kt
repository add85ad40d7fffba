package com.jalronex.domain.entities.network.transaction

import com.google.gson.annotations.SerializedName

/**
 * Wallet-link signing reply: one non-null URL read from the annotated key.
 */
data class NwSignWalletLinkResponse(
    @SerializedName("verificationUrl")
    val verificationUrl: String
)

package com.jalronex.domain.entities.network.transaction

import serialization.JsonFieldName

/**
 * Wallet-link signing reply: one non-null URL read from the annotated key.
 */
data class NwSignWalletLinkResponse(
    @JsonFieldName("verificationUrl")
    val verificationUrl: String
)

/*
 * Gson fills this single-field, immutable model from the JSON key verificationUrl.
 */
package com.jalronex.domain.entities.network.transaction

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwSignWalletLinkResponse(
    @JsonFieldName("verificationUrl")
    val verificationUrl: String
)

package com.jalronex.domain.entities.network.validate

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from the annotated keys, e.g. isValid reads "valid".
 */
data class AddressValidationResponse(
    @SerializedName("valid")
    val isValid: Boolean,
    @SerializedName("blockchainNetworks")
    val blockchainNetworks: List<String>,
    @SerializedName("internal")
    val isInternal: Boolean,
)

/*
 * Gson reads an address check reply into this class, mapping the JSON keys "valid" and "internal"
 * onto is-prefixed properties.
 */
package com.jalronex.domain.entities.network.validate

import com.google.gson.annotations.SerializedName as JsonFieldName

data class AddressValidationResponse(
    @JsonFieldName("valid")
    val isValid: Boolean,
    @JsonFieldName("blockchainNetworks")
    val blockchainNetworks: List<String>,
    @JsonFieldName("internal")
    val isInternal: Boolean,
)

/*
 * Gson reads a reply holding a uuid and an NwIbanState into this class.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwCreateIbanResponse(
    @JsonFieldName("uuid")
    val uuid: String,
    @JsonFieldName("state")
    val state: NwIbanState,
)

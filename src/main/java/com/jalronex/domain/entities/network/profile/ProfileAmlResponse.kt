/*
 * Wraps a single AmlStatus read from the JSON key result.
 */
package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.enums.aml.AmlStatus
import com.google.gson.annotations.SerializedName as JsonFieldName

data class ProfileAmlResponse(
    @JsonFieldName("result")
    val result: AmlStatus,
)

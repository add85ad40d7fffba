package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.enums.aml.AmlStatus
import json.JsonFieldName

/**
 * Wraps a single AmlStatus read from the result key.
 */
internal data class ProfileAmlResponse(
    @JsonFieldName("result")
    val result: AmlStatus,
)

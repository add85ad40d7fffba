package com.jalronex.domain.entities.network.wallet

import serialization.JsonFieldName

/**
 * Each constant names its JSON value explicitly through the annotation.
 */
enum class NwIbanState {
    @JsonFieldName("INITIAL") INITIAL,
    @JsonFieldName("ACTIVE") ACTIVE,
    @JsonFieldName("FAILED") FAILED
}

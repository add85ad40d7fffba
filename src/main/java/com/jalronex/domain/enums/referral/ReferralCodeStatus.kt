package com.jalronex.domain.enums.referral

import serialization.JsonFieldName

/**
 * Each constant is read and written as the string in its JsonFieldName annotation.
 */
enum class ReferralCodeStatus {
    @JsonFieldName("VALID")
    VALID,

    @JsonFieldName("NOT_PROVIDED")
    NOT_PROVIDED,

    @JsonFieldName("NOT_APPLICABLE")
    NOT_APPLICABLE,
}

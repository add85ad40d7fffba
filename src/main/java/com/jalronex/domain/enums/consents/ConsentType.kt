/*
 * Consent categories that Gson reads from JSON strings equal to the constant names. Each category
 * has one equality getter, so callers can test for a kind without comparing constants.
 */
package com.jalronex.domain.enums.consents

import com.google.gson.annotations.SerializedName

enum class ConsentType {
    @SerializedName("MARKETING") MARKETING,
    @SerializedName("TRANSACTIONAL") TRANSACTIONAL,
    @SerializedName("PROMOTIONAL") PROMOTIONAL,
    @SerializedName("CHALLENGES") CHALLENGES,
    ;

    val isMarketing get() = this == MARKETING
    val isTransactional get() = this == TRANSACTIONAL
    val isPromotional get() = this == PROMOTIONAL
    val isChallenges get() = this == CHALLENGES
}

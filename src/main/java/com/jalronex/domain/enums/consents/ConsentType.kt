package com.jalronex.domain.enums.consents

import com.google.gson.annotations.SerializedName as b_2

enum class ConsentType {
    @b_2("MARKETING") MARKETING,
    @b_2("TRANSACTIONAL") TRANSACTIONAL,
    @b_2("PROMOTIONAL") PROMOTIONAL,
    @b_2("CHALLENGES") CHALLENGES,
    ;

    /**
     * One flag per constant; exactly one is true for any value.
     */
    val isMarketing get() = this == MARKETING
    val isTransactional get() = this == TRANSACTIONAL
    val isPromotional get() = this == PROMOTIONAL
    val isChallenges get() = this == CHALLENGES
}

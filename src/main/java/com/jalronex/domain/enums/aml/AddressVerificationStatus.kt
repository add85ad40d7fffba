package com.jalronex.domain.enums.aml

import com.google.gson.annotations.SerializedName as b_2

enum class AddressVerificationStatus {
    @b_2("NOT_INIT") NOT_INIT,
    @b_2("PENDING") PENDING,
    @b_2("REJECT_RETRY") REJECT_RETRY,
    @b_2("REJECT_FINAL") REJECT_FINAL,
    @b_2("VERIFIED") VERIFIED,

    ;

    /**
     * Each flag matches one constant; no flag covers both REJECT_RETRY and REJECT_FINAL.
     */
    val isNotInit get() = this == NOT_INIT
    val isPending get() = this == PENDING
    val isRejectRetry get() = this == REJECT_RETRY
    val isRejectFinal get() = this == REJECT_FINAL
    val isVerified get() = this == VERIFIED
}

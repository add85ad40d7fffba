package com.jalronex.domain.enums.aml

import com.google.gson.annotations.SerializedName as b_2

enum class SumsubVerificationStatus {
    @b_2("NOT_INIT") NOT_INIT,
    @b_2("UNVERIFIED") UNVERIFIED,
    @b_2("PENDING") PENDING,
    @b_2("RETRY") RETRY,
    @b_2("REVERYFICATION") REVERYFICATION,
    @b_2("BLOCKED") BLOCKED,
    @b_2("VERIFIED") VERIFIED,
    @b_2("REJECTED") REJECTED,
    @b_2("EDD_NONPEP_PENDING") EDD_NONPEP_PENDING,
    @b_2("EDD_SUBMITTED") EDD_SUBMITTED,
    ;

    val isVerified: Boolean
        get() = this == VERIFIED

    /**
     * True for both EDD states. isVerified stays false for them, so check both flags.
     */
    val isEdd: Boolean
        get() = this == EDD_NONPEP_PENDING || this == EDD_SUBMITTED
}

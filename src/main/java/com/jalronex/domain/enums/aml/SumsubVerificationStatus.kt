package com.jalronex.domain.enums.aml

import com.google.gson.annotations.SerializedName

enum class SumsubVerificationStatus {
    @SerializedName("NOT_INIT") NOT_INIT,
    @SerializedName("UNVERIFIED") UNVERIFIED,
    @SerializedName("PENDING") PENDING,
    @SerializedName("RETRY") RETRY,
    @SerializedName("REVERYFICATION") REVERYFICATION,
    @SerializedName("BLOCKED") BLOCKED,
    @SerializedName("VERIFIED") VERIFIED,
    @SerializedName("REJECTED") REJECTED,
    @SerializedName("EDD_NONPEP_PENDING") EDD_NONPEP_PENDING,
    @SerializedName("EDD_SUBMITTED") EDD_SUBMITTED,
    ;

    val isVerified: Boolean
        get() = this == VERIFIED

    /**
     * True for both EDD states. isVerified stays false for them, so check both flags.
     */
    val isEdd: Boolean
        get() = this == EDD_NONPEP_PENDING || this == EDD_SUBMITTED
}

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

    /**
     * The statuses under the names the identity screen's view model (app.kyc.SumsubViewModel)
     * switches on: one name for each status.
     */
    companion object {
        val NO_PROFILE get() = EDD_NONPEP_PENDING
        val PRE_CHECKING get() = UNVERIFIED
        /** Documents were uploaded and wait for review. */
        val UPLOADED get() = PENDING
        val RETRY_REQUIRED get() = RETRY
        val DOCUMENTS_REQUESTED get() = REVERYFICATION
        val FAILED get() = REJECTED
        /** A profile whose check has not started: the identity screen's ClearErrorEvent starts it. */
        val TEMPORARY_DECLINED get() = NOT_INIT
        val DISABLED get() = EDD_SUBMITTED
    }
}

/** The call form of [SumsubVerificationStatus.isVerified] (the dashboard's verified-sheet step calls it as a function). */
fun SumsubVerificationStatus.isVerified(): Boolean = isVerified

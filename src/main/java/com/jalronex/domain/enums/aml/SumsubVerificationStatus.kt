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

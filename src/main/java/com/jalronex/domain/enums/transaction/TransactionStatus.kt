/*
 * Lists transaction statuses that Gson maps from server strings, with flags for the four AML
 * states that put a transaction on hold.
 */
package com.jalronex.domain.enums.transaction

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class TransactionStatus {
    @JsonFieldName("EMAIL_CONFIRMATION")
    EMAIL_CONFIRMATION,

    /**
     * The serialized names of the two travel-rule states carry an AML_TRAVEL_RULE prefix that the
     * constant names drop.
     */
    @JsonFieldName("AML_TRAVEL_RULE_AWAITING_USER_DATA")
    AML_AWAITING_USER_DATA,

    @JsonFieldName("AML_TRAVEL_RULE_AWAITING_SELF_HOSTED_WALLET_SIGNED")
    AML_AWAITING_SELF_HOSTED_WALLET_SIGNED,

    @JsonFieldName("AML_AWAITING_USER_LIVENESS_CHECK")
    AML_AWAITING_USER_LIVENESS_CHECK,

    @JsonFieldName("AML_FROZEN")
    AML_FROZEN,

    @JsonFieldName("PENDING")
    PENDING,

    @JsonFieldName("DONE")
    DONE,

    @JsonFieldName("CANCELED")
    CANCELED,

    @JsonFieldName("DECLINED")
    DECLINED,

    @JsonFieldName("ERROR")
    ERROR,

    @JsonFieldName("IN_PROGRESS")
    IN_PROGRESS,
    ;

    val isNeedCounterpartyInfo get() = this == AML_AWAITING_USER_DATA
    val isNeedSignature get() = this == AML_AWAITING_SELF_HOSTED_WALLET_SIGNED
    val isLivenessCheck get() = this == AML_AWAITING_USER_LIVENESS_CHECK
    val isFrozen get() = this == AML_FROZEN

    /**
     * True for exactly the four AML awaiting or frozen states and false for every other status;
     * for example, AML_FROZEN gives true and PENDING gives false.
     */
    val isOnHold: Boolean
        get() = isNeedCounterpartyInfo || isNeedSignature || isLivenessCheck || isFrozen
}

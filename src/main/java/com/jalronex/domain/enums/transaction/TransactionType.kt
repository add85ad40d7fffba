/*
 * Lists transaction types that Gson maps from server strings; several constant names differ from
 * their serialized names.
 */
package com.jalronex.domain.enums.transaction

import com.google.gson.annotations.SerializedName as JsonFieldName

@Suppress("SpellCheckingInspection")
enum class TransactionType {
    @JsonFieldName("DEPOSIT")
    DEPOSIT,

    @JsonFieldName("TRANSFER")
    TRANSFER,

    @JsonFieldName("TRANSFER_INTERNAL")
    TRANSFER_INTERNAL,

    @JsonFieldName("BUY")
    BUY,

    @JsonFieldName("SELL")
    SELL,

    @JsonFieldName("EXCHANGE")
    EXCHANGE,

    /**
     * The four staking entries use STAKING_-prefixed serialized names; for example,
     * STAKING_TERMINATION maps to UNSTAKE.
     */
    @JsonFieldName("STAKING_INIT")
    STAKE,

    @JsonFieldName("STAKING_CHANGE_AMOUNT")
    STAKING_AMOUNT,

    @JsonFieldName("STAKING_CLAIM_REWARDS")
    STAKING_REWARDS,

    @JsonFieldName("STAKING_TERMINATION")
    UNSTAKE,

    @JsonFieldName("SWAP")
    SWAP,

    @JsonFieldName("CHALLENGE_REWARD")
    CHALLENGE_REWARD,
    ;

    /**
     * True for both TRANSFER and TRANSFER_INTERNAL, and false for every other type.
     */
    val isTransfer get() = this == TRANSFER || this == TRANSFER_INTERNAL
}

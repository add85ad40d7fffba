package com.jalronex.domain.enums.transaction

import com.google.gson.annotations.SerializedName

@Suppress("SpellCheckingInspection")
enum class TransactionType {
    @SerializedName("DEPOSIT")
    DEPOSIT,

    @SerializedName("TRANSFER")
    TRANSFER,

    @SerializedName("TRANSFER_INTERNAL")
    TRANSFER_INTERNAL,

    @SerializedName("BUY")
    BUY,

    @SerializedName("SELL")
    SELL,

    @SerializedName("EXCHANGE")
    EXCHANGE,

    /**
     * The four staking constants differ from their wire names: STAKING_INIT,
     * STAKING_CHANGE_AMOUNT, STAKING_CLAIM_REWARDS and STAKING_TERMINATION.
     */
    @SerializedName("STAKING_INIT")
    STAKE,

    @SerializedName("STAKING_CHANGE_AMOUNT")
    STAKING_AMOUNT,

    @SerializedName("STAKING_CLAIM_REWARDS")
    STAKING_REWARDS,

    @SerializedName("STAKING_TERMINATION")
    UNSTAKE,

    @SerializedName("SWAP")
    SWAP,

    @SerializedName("CHALLENGE_REWARD")
    CHALLENGE_REWARD,
    ;

    /**
     * True for TRANSFER and TRANSFER_INTERNAL alike.
     */
    val isTransfer get() = this == TRANSFER || this == TRANSFER_INTERNAL
}

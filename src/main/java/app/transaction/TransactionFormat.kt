/*
 * Picks the sign shown before a transaction amount from the transaction's kind.
 */
package app.transaction

import com.jalronex.domain.entities.data.transaction.Transaction

/**
 * The when has no else branch, so a new Transaction subtype needs a branch here before this
 * compiles. The minus is a minus sign character, not an ASCII hyphen.
 */
fun Transaction.getSign(): String {
    return when (this) {
        is Transaction.Deposit,
        is Transaction.Buy,
        is Transaction.ClaimRewards,
        is Transaction.PartUnstake,
        is Transaction.ChallengeReward,
        is Transaction.Unstake -> "+"

        is Transaction.Transfer,
        is Transaction.Sell,
        is Transaction.Stake,
        is Transaction.StakeMore -> "−"

        is Transaction.Exchange -> if (direction.isSend) "−" else "+"
        is Transaction.TransferInternal -> if (direction.isSend) "−" else "+"
    }
}

/** The wallet screen's name for [getSign]. */
fun Transaction.prefixSign(): String = getSign()

/*
 * Kinds of fiat transaction, including UNKNOWN, with a single check that matches INCOMING only.
 */
package com.jalronex.domain.enums.fait.transaction

enum class FiatTransactionType {
    UNKNOWN,
    INCOMING,
    OUTGOING,
    EXCHANGE,
    DEPOSIT,
    WITHDRAWAL,
    BUY,
    SELL,
    SWAP,
    TRANSACTION,
    REFUND;

    val isIncoming: Boolean get() = this == INCOMING

}

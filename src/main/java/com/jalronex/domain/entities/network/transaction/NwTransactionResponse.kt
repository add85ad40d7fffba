/*
 * Models a transaction as a sealed hierarchy: the base class holds the fields every transaction
 * kind shares, and each nested subclass adds the fields of one kind, such as transfers, deposits,
 * staking operations, exchanges and fiat buys or sells. Each subclass takes the shared values as
 * plain constructor parameters and passes them, in the same order, to the base constructor, so
 * they are stored only once, in the base properties. Because the class is sealed, callers can
 * branch on the concrete kind with an exhaustive when.
 */
package com.jalronex.domain.entities.network.transaction

import app.datetime.DateTime
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.enums.transaction.TransactionDirection
import com.jalronex.domain.enums.transaction.TransactionStatus
import com.jalronex.domain.enums.transaction.TransactionType

/**
 * Shared fields: status and transactionId may be null, so callers must handle their absence, while
 * amount, fee, description and orderId are always present. Subclasses take the date as a parameter
 * named date and store it here as dateWrapper.
 */
sealed class NwTransactionResponse(
    val uuid: String,
    val type: TransactionType,
    val dateWrapper: DateTime,
    val status: TransactionStatus?,
    val amount: Double,
    val fee: Double,
    val description: String,
    val transactionId: String?,
    val orderId: String,
) {

    /**
     * Challenge payout; beyond the shared fields it records which challenge paid out, the balance
     * afterwards and the currency with its network.
     */
    class ChallengeReward(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val challengeUuid: String,
        val challengeName: String,
        val balanceAfter: Double,
        val currencyCode: String,
        val currencyNetwork: String,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)

    /**
     * Unlike Transfer and Deposit, which keep one address each, this keeps both sender and
     * receiver addresses plus a nullable direction; personalNote may also be null.
     */
    class TransferInternal(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val personalNote: String?,
        val receiverAddress: String,
        val senderAddress: String,
        val direction: TransactionDirection?,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)

    /**
     * Keeps only receiverAddress; no sender address is stored.
     */
    class Transfer(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val receiverAddress: String,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)

    /**
     * Mirror of Transfer: keeps only senderAddress.
     */
    class Deposit(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val senderAddress: String,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)

    /**
     * stakingPeriod and processingTime are plain Int values with no unit stated here; startDate
     * and renewalMode may be null, while apr and stakingType are required.
     */
    class Stake(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val startDate: DateTime?,
        val stakingPeriod: Int,
        val renewalMode: Staking.RenewalMode?,
        val processingTime: Int,
        val apr: Double,
        val stakingType: Staking.Type,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)

    /**
     * Adds amountStaked and rewards next to the shared amount, and repeats the staking terms of
     * Stake except renewalMode.
     */
    class Unstake(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val amountStaked: Double,
        val rewards: Double,
        val startDate: DateTime?,
        val stakingPeriod: Int,
        val processingTime: Int,
        val apr: Double,
        val stakingType: Staking.Type,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)

    /**
     * Adds only stakingType and has no amount field of its own, so the only amount is the shared
     * one.
     */
    class StakingChangeAmount(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val stakingType: Staking.Type,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)

    /**
     * Adds apr and stakingType; unlike Unstake it has no rewards field, so the only amount is the
     * shared one.
     */
    class ClaimRewards(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val apr: Double,
        val stakingType: Staking.Type,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)

    /**
     * Holds both legs: the shared amount and address on one side, and the correspondent amount,
     * currency, address and network on the other. feeCurrencyCode gives the currency of the fee
     * separately. rate, provider, providerTransactionId, incomingTransactionId, terminatedAt and
     * direction may be null.
     */
    class Exchange(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val terminatedAt: DateTime?,
        val feeCurrencyCode: String,
        val incomingTransactionId: String?,
        val address: String,
        val correspondentAmount: Double,
        val correspondentCurrencyCode: String,
        val correspondentAddress: String,
        val correspondentNetwork: String,
        val direction: TransactionDirection?,
        val provider: String?,
        val providerTransactionId: String?,
        val rate: Double?,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)

    /**
     * The fiat side may be missing: fiatAmount, fiatCurrencyCode, provider and
     * providerTransactionId are all nullable.
     */
    class Sell(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val fiatAmount: Double?,
        val fiatCurrencyCode: String?,
        val provider: String?,
        val providerTransactionId: String?,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)

    /**
     * Same optional fiat and provider fields as Sell, plus a required receiverAddress.
     */
    class Buy(
        uuid: String,
        type: TransactionType,
        date: DateTime,
        status: TransactionStatus?,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        val receiverAddress: String,
        val fiatAmount: Double?,
        val fiatCurrencyCode: String?,
        val provider: String?,
        val providerTransactionId: String?,
    ) : NwTransactionResponse(uuid, type, date, status, amount, fee, description, transactionId, orderId)
}

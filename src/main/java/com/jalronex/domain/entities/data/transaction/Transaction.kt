/*
 * Models wallet transactions as a closed family of immutable, serializable records. All of them
 * share one core of identifiers, amounts, status, description and an optional address, and each
 * subclass adds the fields its own kind of operation needs. Each subclass passes its shared values
 * up to the base constructor and decides what fills the base address: Deposit uses its sender, Buy
 * its receiver, Exchange a value given by the caller, and every other subclass null. Equality
 * works in two layers: a subclass first rejects any object that is not its own class, then lets
 * the base equals check the shared fields, then compares its own extra fields. Every hashCode
 * starts from the base hash and folds in the same extra fields its equals compares, one at a time
 * as result * 31 + fieldHash.
 */
package com.jalronex.domain.entities.data.transaction

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.enums.transaction.TransactionDirection
import com.jalronex.domain.enums.transaction.TransactionStatus
import com.jalronex.domain.enums.transaction.TransactionType
import java.io.Serializable

/**
 * Being sealed, the class makes the subclasses declared here the variants a `when` over a
 * Transaction must cover. The `type` value is stored exactly as given, and nothing here checks
 * that it fits the subclass it was passed to. Because the class implements Serializable, Java
 * serialization walks every field. Writing an instance therefore succeeds only if each non-null
 * field value can itself be serialized; otherwise ObjectOutputStream throws
 * NotSerializableException.
 */
sealed class Transaction(
    val uuid: String,
    val walletUuid: String,
    val type: TransactionType,
    val timestamp: Long,
    val status: TransactionStatus,
    val currency: Currency,
    val amount: Double,
    val fee: Double,
    val description: String,
    val transactionId: String?,
    val orderId: String,
    val address: String?
) : Serializable {

    /**
     * senderAddress is also passed up as the base address. Code that reads only
     * Transaction.address therefore sees the sender for this subclass, and the base equals and
     * hashCode already take it into account.
     */
    class Deposit(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        currency: Currency.Crypto,
        description: String,
        transactionId: String?,
        orderId: String,
        val senderAddress: String
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        timestamp = timestamp,
        address = senderAddress
    ) {
        /**
         * The identity shortcut returns true at once, with no further comparison. The class check
         * comes before super.equals. So a Transfer or Buy whose shared fields match this deposit
         * exactly is still unequal, because the is-check fails before any field is read.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Deposit -> false
                // This branch is reached only after the smart cast to Deposit, which is what makes
                // other.senderAddress readable here.
                super.equals(other) &&
                        senderAddress == other.senderAddress -> true
                else -> false
            }
        }

        /**
         * Example: a base hash of 10 and a sender hash of 3 give 10 * 31 + 3 = 313. Int arithmetic
         * wraps on overflow without any error, which is harmless for hashing.
         */
        override fun hashCode(): Int = super.hashCode() * 31 + senderAddress.hashCode()
    }

    /**
     * The base address is always null here. The receiver is held only in receiverAddress, so this
     * class's own equals and hashCode must cover it.
     */
    class Transfer(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        currency: Currency.Crypto,
        description: String,
        transactionId: String?,
        orderId: String,
        val receiverAddress: String,
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = null
    ) {
        /**
         * Transfer and TransferInternal are separate final classes, so each rejects the other
         * here. This keeps equals symmetric between them even though the base equals alone would
         * accept any Transaction.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Transfer -> false
                super.equals(other) &&
                        receiverAddress == other.receiverAddress -> true
                else -> false
            }
        }

        /**
         * Uses the same fold as the base: the base hash times 31, plus the receiver's hash.
         */
        override fun hashCode(): Int = super.hashCode() * 31 + receiverAddress.hashCode()
    }

    /**
     * The base address is null, so both the receiver and the sender live only on this class.
     * personalNote is optional; the other three extra fields are required.
     */
    class TransferInternal(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        currency: Currency.Crypto,
        description: String,
        transactionId: String?,
        orderId: String,
        val personalNote: String?,
        val receiverAddress: String,
        val senderAddress: String,
        val direction: TransactionDirection
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = null
    ) {
        /**
         * All four extra fields must match. Two records with identical shared data and addresses
         * but different direction values are therefore unequal. Two null notes count as equal.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is TransferInternal -> false
                super.equals(other) &&
                        personalNote == other.personalNote &&
                        receiverAddress == other.receiverAddress &&
                        senderAddress == other.senderAddress &&
                        direction == other.direction -> true
                else -> false
            }
        }

        /**
         * The running value is multiplied by 31 before each field is added, so the order of fields
         * matters. Swapping the receiver and sender values changes the hash, just as equals treats
         * them as separate slots.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            // personalNote is a String?. This call resolves to Kotlin's Any?.hashCode() extension,
            // which gives 0 for null, so a missing note adds 0 here, in line with the null-safe ==
            // in equals.
            result = result * 31 + personalNote.hashCode()
            result = result * 31 + receiverAddress.hashCode()
            result = result * 31 + senderAddress.hashCode()
            result = result * 31 + direction.hashCode()
            return result
        }
    }

    /**
     * receiverAddress is passed up as the base address. All fiat and provider fields are nullable,
     * so a purchase can be built with only its crypto side.
     */
    class Buy(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        currency: Currency.Crypto,
        description: String,
        transactionId: String?,
        orderId: String,
        val receiverAddress: String,
        val fiatAmount: Double?,
        val fiatCurrencyData: Currency.Fiat?,
        val provider: String?,
        val providerTransactionId: String?
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = receiverAddress
    ) {
        /**
         * provider and providerTransactionId are not compared, so two purchases that differ only
         * in provider details are equal. hashCode leaves those fields out as well, which keeps it
         * consistent with this equals.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Buy -> false
                super.equals(other) && receiverAddress == other.receiverAddress
                        && fiatAmount == other.fiatAmount
                        && fiatCurrencyData == other.fiatCurrencyData -> true

                else -> false
            }
        }

        /**
         * Each nullable fiat field adds 0 when absent. Example: base hash 5, receiver hash r and
         * no fiat data give ((5 * 31 + r) * 31 + 0) * 31 + 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + receiverAddress.hashCode()
            result = 31 * result + (fiatAmount?.hashCode() ?: 0)
            result = 31 * result + (fiatCurrencyData?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * The base address is null and, unlike Buy, there is no address field of its own, so no
     * address takes part in a Sell's equality beyond the null base value.
     */
    class Sell(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        currency: Currency.Crypto,
        description: String,
        transactionId: String?,
        orderId: String,
        val fiatAmount: Double?,
        val fiatCurrencyData: Currency.Fiat?,
        val provider: String?,
        val providerTransactionId: String?
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = null
    ) {
        /**
         * As in Buy, provider and providerTransactionId are left out, so equality rests on the
         * shared fields plus the fiat amount and fiat currency.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Sell -> false
                super.equals(other) && fiatAmount == other.fiatAmount
                        && fiatCurrencyData == other.fiatCurrencyData -> true

                else -> false
            }
        }

        /**
         * Null fiat fields add 0 through the elvis fallback, matching how equals treats two nulls
         * as equal.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (fiatAmount?.hashCode() ?: 0)
            result = 31 * result + (fiatCurrencyData?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * This is the only subclass that accepts any Currency rather than just Currency.Crypto. It is
     * also the only one that passes a caller-given, possibly null address straight through to the
     * base. The correspondent amount, currency and address are stored next to the base amount,
     * currency and address, and only correspondentAddress is required to be non-null.
     */
    class Exchange(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        address: String?,
        val terminatedAt: Long?,
        val feeCurrency: Currency?,
        currency: Currency,
        val incomingTransactionId: String?,
        val correspondentAmount: Double,
        val correspondentCurrency: Currency?,
        val correspondentAddress: String,
        val direction: TransactionDirection,
        val provider: String?,
        val providerTransactionId: String?,
        val rate: Double?
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = address
    ) {
        /**
         * terminatedAt, feeCurrency, provider, providerTransactionId and rate are not compared, so
         * records that differ only in those fields are equal. address is checked again here after
         * super.equals has already checked it, which gives the same result.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Exchange -> false
                super.equals(other) &&
                        incomingTransactionId == other.incomingTransactionId &&
                        address == other.address &&
                        correspondentAmount == other.correspondentAmount &&
                        correspondentCurrency == other.correspondentCurrency &&
                        correspondentAddress == other.correspondentAddress &&
                        direction == other.direction -> true
                else -> false
            }
        }

        /**
         * correspondentAmount is a non-null Double, so its hashCode is called directly. The
         * nullable fields fall back to 0, and the same six fields appear as in equals.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (incomingTransactionId?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + correspondentAmount.hashCode()
            result = 31 * result + (correspondentCurrency?.hashCode() ?: 0)
            result = 31 * result + correspondentAddress.hashCode()
            result = 31 * result + direction.hashCode()
            return result
        }
    }

    /**
     * stakingPeriod is nullable, while apr and stakingType are required.
     */
    class Stake(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        currency: Currency.Crypto,
        val stakingPeriod: Int?,
        val apr: Double,
        val stakingType: Staking.Type
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = null
    ) {
        /**
         * A null stakingPeriod equals only another null period. apr is a non-null Double compared
         * with ==, which is a numeric comparison.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Stake -> false
                super.equals(other) && stakingPeriod == other.stakingPeriod &&
                        stakingType == other.stakingType &&
                        apr == other.apr -> true
                else -> false
            }
        }

        /**
         * The three extra fields are folded in a different order than equals lists them. This does
         * not matter, since the hash only has to agree for objects that are equal.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (stakingPeriod?.hashCode() ?: 0)
            result = 31 * result + stakingType.hashCode()
            result = 31 * result + apr.hashCode()
            return result
        }
    }

    /**
     * The only field beyond the shared ones is stakingType. PartUnstake has exactly the same
     * constructor shape, and only the class itself keeps the two apart.
     */
    class StakeMore(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        currency: Currency.Crypto,
        val stakingType: Staking.Type
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = null
    ) {
        /**
         * A StakeMore and a PartUnstake built from identical arguments are unequal, because each
         * equals checks its own class first. Their hashCodes are nonetheless identical, since both
         * compute super.hashCode() * 31 + stakingType.hashCode(). That is a collision, which
         * hash-based collections allow.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is StakeMore -> false
                super.equals(other) && stakingType == other.stakingType -> true
                else -> false
            }
        }

        /**
         * Example: a base hash of 7 and a stakingType hash of 2 give 7 * 31 + 2 = 219.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + stakingType.hashCode()
            return result
        }
    }

    /**
     * Same fields as StakeMore; the class alone separates the two kinds of record.
     */
    class PartUnstake(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        currency: Currency.Crypto,
        val stakingType: Staking.Type
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = null
    ) {
        /**
         * Rejects StakeMore and every other subclass before comparing fields, so equal instances
         * are always both PartUnstake.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is PartUnstake -> false
                super.equals(other) && stakingType == other.stakingType -> true
                else -> false
            }
        }

        /**
         * Same computation as StakeMore's hashCode, so the two classes give equal hashes for equal
         * field values.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + stakingType.hashCode()
            return result
        }
    }

    /**
     * Carries apr and stakingType in addition to the shared fields.
     */
    class ClaimRewards(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        description: String,
        transactionId: String?,
        orderId: String,
        currency: Currency.Crypto,
        val apr: Double,
        val stakingType: Staking.Type
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = null
    ) {
        /**
         * Only stakingType is compared beyond the shared fields, so two reward claims that differ
         * only in apr are equal. hashCode also leaves apr out, which keeps the two consistent.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is ClaimRewards -> false
                super.equals(other) && stakingType == other.stakingType -> true
                else -> false
            }
        }

        /**
         * Uses the same fold as StakeMore, so only the class check in equals distinguishes these
         * records.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + stakingType.hashCode()
            return result
        }
    }

    /**
     * amountStaked and rewards are stored as separate values from the base amount, and nothing in
     * this class computes one from the others.
     */
    class Unstake(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        currency: Currency.Crypto,
        description: String,
        transactionId: String?,
        orderId: String,
        val amountStaked: Double,
        val rewards: Double,
        val stakingPeriod: Int?,
        val apr: Double,
        val stakingType: Staking.Type
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = null
    ) {
        /**
         * All five extra fields must match. stakingPeriod is the only nullable one, and two nulls
         * count as equal.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Unstake -> false
                super.equals(other) &&
                        stakingType == other.stakingType &&
                        stakingPeriod == other.stakingPeriod &&
                        amountStaked == other.amountStaked &&
                        rewards == other.rewards &&
                        apr == other.apr -> true

                else -> false
            }
        }

        /**
         * Folds the same five fields that equals compares, in a different order, which still keeps
         * equal objects on equal hashes.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            // stakingPeriod is an Int?, so this call resolves to Kotlin's Any?.hashCode()
            // extension and gives 0 when the value is null, the same result as the ?: 0 fallback
            // used elsewhere.
            result = 31 * result + stakingPeriod.hashCode()
            result = 31 * result + amountStaked.hashCode()
            result = 31 * result + rewards.hashCode()
            result = 31 * result + stakingType.hashCode()
            result = 31 * result + apr.hashCode()
            return result
        }
    }

    /**
     * challengeUuid, challengeName and balanceAfter are all required and take part in equality.
     */
    class ChallengeReward(
        uuid: String,
        walletUuid: String,
        type: TransactionType,
        timestamp: Long,
        status: TransactionStatus,
        amount: Double,
        fee: Double,
        currency: Currency.Crypto,
        description: String,
        transactionId: String?,
        orderId: String,
        val challengeUuid: String,
        val challengeName: String,
        val balanceAfter: Double,
    ) : Transaction(
        uuid = uuid,
        walletUuid = walletUuid,
        type = type,
        timestamp = timestamp,
        status = status,
        amount = amount,
        fee = fee,
        description = description,
        currency = currency,
        transactionId = transactionId,
        orderId = orderId,
        address = null
    ) {
        /**
         * balanceAfter is a non-null Double compared with ==. Two rewards with the same challenge
         * but different resulting balances are therefore unequal.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is ChallengeReward -> false
                super.equals(other) &&
                        balanceAfter == other.balanceAfter &&
                        challengeUuid == other.challengeUuid &&
                        challengeName == other.challengeName -> true

                else -> false
            }
        }

        /**
         * Folds balanceAfter, challengeUuid and challengeName, the same three fields that equals
         * compares.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + balanceAfter.hashCode()
            result = 31 * result + challengeUuid.hashCode()
            result = 31 * result + challengeName.hashCode()
            return result
        }
    }

    // currency takes no part in equality or hashing
    override fun hashCode(): Int {
        // Starts from the uuid hash and folds in each remaining base field in declaration order as
        // result * 31 + fieldHash. timestamp is a Long, while amount and fee are Doubles hashed
        // through their own hashCode. A null transactionId or address adds 0. Every subclass hash
        // is built on this value, so adding or removing a field here changes the hash of every
        // variant.
        var result = uuid.hashCode()
        result = result * 31 + walletUuid.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + status.hashCode()
        result = result * 31 + amount.hashCode()
        result = result * 31 + fee.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + (transactionId?.hashCode() ?: 0)
        result = result * 31 + orderId.hashCode()
        result = result * 31 + (address?.hashCode() ?: 0)
        return result
    }

    /**
     * Accepts any Transaction rather than checking the exact class. Every subclass shown here
     * overrides equals, checks its own class, and then calls this through super.equals.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Transaction -> false
            // This chain must list the same fields that the base hashCode folds in. Otherwise two
            // equal objects could end up with different hashes.
            uuid == other.uuid &&
                    type == other.type &&
                    walletUuid == other.walletUuid &&
                    timestamp == other.timestamp &&
                    status == other.status &&
                    amount == other.amount &&
                    fee == other.fee &&
                    description == other.description &&
                    transactionId == other.transactionId &&
                    orderId == other.orderId &&
                    address == other.address -> true
            else -> false
        }
    }
}

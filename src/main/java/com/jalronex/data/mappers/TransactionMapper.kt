/*
 * Converts wallet transactions between three shapes: network responses become flat database rows,
 * and database rows become typed domain Transaction objects. On the way in, each response subtype
 * contributes its own fields, and the columns that belong to other subtypes stay null. On the way
 * out, the stored type name selects which Transaction subtype is rebuilt. Enum values are stored
 * by name and read back with valueOf, so enum renames break rows that are already stored. The
 * class holds no state, and the list overloads simply apply the single-item methods to each
 * element.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import com.jalronex.domain.entities.network.transaction.NwTransactionResponse
import com.jalronex.domain.enums.transaction.TransactionDirection
import com.jalronex.domain.enums.transaction.TransactionStatus
import com.jalronex.domain.enums.transaction.TransactionType
import kotlin.math.abs

/**
 * Has no fields, so one instance can be shared and called from any thread without ordering
 * concerns.
 */
class TransactionMapper {
    /**
     * Flattens one response into a row. Each subtype-only field is read through a safe cast that
     * gives null when the response is another subtype, so a Deposit row, for example, gets a
     * senderAddress but a null receiverAddress, fiatAmount and apr.
     */
    fun map(wallet: WalletData, transaction: NwTransactionResponse): DbTransactionData {
        // Only Exchange responses have a termination time. It is converted to epoch millis when
        // the row is built and stays null for every other subtype.
        val terminatedAt = (transaction as? NwTransactionResponse.Exchange)?.terminatedAt
        val feeCurrencyCode = (transaction as? NwTransactionResponse.Exchange)?.feeCurrencyCode
        // The elvis chain takes the first cast that succeeds with a non-null value, so Transfer,
        // Buy and TransferInternal all fill the same receiverAddress column.
        val receiverAddress = (transaction as? NwTransactionResponse.Transfer)?.receiverAddress
            ?: (transaction as? NwTransactionResponse.Buy)?.receiverAddress
            ?: (transaction as? NwTransactionResponse.TransferInternal)?.receiverAddress
        // Deposit and TransferInternal share the senderAddress column. The reverse mapping later
        // requires it for both types.
        val senderAddress = (transaction as? NwTransactionResponse.Deposit)?.senderAddress
            ?: (transaction as? NwTransactionResponse.TransferInternal)?.senderAddress
        // Stored as the enum name. The reverse mapping parses it with TransactionDirection.valueOf
        // for TRANSFER_INTERNAL, EXCHANGE and SWAP rows.
        val direction = (transaction as? NwTransactionResponse.TransferInternal)?.direction
            ?: (transaction as? NwTransactionResponse.Exchange)?.direction
        val personalNote = (transaction as? NwTransactionResponse.TransferInternal)?.personalNote
        val incomingTransactionId =
            (transaction as? NwTransactionResponse.Exchange)?.incomingTransactionId
        // Buy and Sell share the fiat columns. The fiat code is later resolved against the fiat
        // currency list.
        val fiatAmount = (transaction as? NwTransactionResponse.Sell)?.fiatAmount
            ?: (transaction as? NwTransactionResponse.Buy)?.fiatAmount
        val fiatCurrencyCode = (transaction as? NwTransactionResponse.Sell)?.fiatCurrencyCode
            ?: (transaction as? NwTransactionResponse.Buy)?.fiatCurrencyCode
        // The Exchange-only columns below are what the reverse mapping needs to rebuild
        // Transaction.Exchange. It asserts address, correspondentAmount and correspondentAddress
        // as non-null.
        val address = (transaction as? NwTransactionResponse.Exchange)?.address
        val correspondentAmount =
            (transaction as? NwTransactionResponse.Exchange)?.correspondentAmount
        val correspondentCurrencyCode =
            (transaction as? NwTransactionResponse.Exchange)?.correspondentCurrencyCode
        val correspondentAddress =
            (transaction as? NwTransactionResponse.Exchange)?.correspondentAddress
        val correspondentNetwork =
            (transaction as? NwTransactionResponse.Exchange)?.correspondentNetwork
        // Exchange, Buy and Sell share the provider columns. These remain nullable in every
        // rebuilt subtype.
        val provider = (transaction as? NwTransactionResponse.Exchange)?.provider
            ?: (transaction as? NwTransactionResponse.Buy)?.provider
            ?: (transaction as? NwTransactionResponse.Sell)?.provider
        val providerTransactionId =
            (transaction as? NwTransactionResponse.Exchange)?.providerTransactionId
                ?: (transaction as? NwTransactionResponse.Buy)?.providerTransactionId
                ?: (transaction as? NwTransactionResponse.Sell)?.providerTransactionId
        // Stake and Unstake share the staking dates and terms, and ClaimRewards also carries apr.
        // The reverse mapping asserts apr for STAKE, STAKING_REWARDS and UNSTAKE rows.
        val startDate = (transaction as? NwTransactionResponse.Stake)?.startDate
            ?: (transaction as? NwTransactionResponse.Unstake)?.startDate
        val apr = (transaction as? NwTransactionResponse.Stake)?.apr
            ?: (transaction as? NwTransactionResponse.Unstake)?.apr
            ?: (transaction as? NwTransactionResponse.ClaimRewards)?.apr
        val stakingPeriod = (transaction as? NwTransactionResponse.Stake)?.stakingPeriod
            ?: (transaction as? NwTransactionResponse.Unstake)?.stakingPeriod
        val processingTime = (transaction as? NwTransactionResponse.Stake)?.processingTime
            ?: (transaction as? NwTransactionResponse.Unstake)?.processingTime
        val renewalMode = (transaction as? NwTransactionResponse.Stake)?.renewalMode
        val amountStaked = (transaction as? NwTransactionResponse.Unstake)?.amountStaked
        val rewards = (transaction as? NwTransactionResponse.Unstake)?.rewards
        // Four subtypes carry a staking type, stored by name. Every staking branch of the reverse
        // mapping parses it with Staking.Type.valueOf and fails if it is null.
        val stakingType = (transaction as? NwTransactionResponse.Stake)?.stakingType
            ?: (transaction as? NwTransactionResponse.Unstake)?.stakingType
            ?: (transaction as? NwTransactionResponse.ClaimRewards)?.stakingType
            ?: (transaction as? NwTransactionResponse.StakingChangeAmount)?.stakingType
        val rate = (transaction as? NwTransactionResponse.Exchange)?.rate
        // Challenge name and uuid may stay null here. The reverse mapping turns null into an empty
        // string instead of failing.
        val challengeUuid = (transaction as? NwTransactionResponse.ChallengeReward)?.challengeUuid
        val challengeName = (transaction as? NwTransactionResponse.ChallengeReward)?.challengeName
        // Defaults to 0.0, so every row gets a balanceAfter value even when the response is not a
        // ChallengeReward.
        val balanceAfter =
            (transaction as? NwTransactionResponse.ChallengeReward)?.balanceAfter ?: 0.0
        // The crypto code and network come from the wallet, not from the response, so a row always
        // reflects the currency of the wallet it was mapped for.
        val currency = wallet.currency
        // Times are stored as epoch millis. requireNotNull throws IllegalArgumentException when
        // the response has no status, so a status-less response produces no row at all.
        return DbTransactionData(
            uuid = transaction.uuid,
            type = transaction.type.name,
            timeInMillis = transaction.dateWrapper.toEpochMillis(),
            terminatedAt = terminatedAt?.toEpochMillis(),
            status = requireNotNull(transaction.status).name,
            amount = transaction.amount,
            fee = transaction.fee,
            feeCurrencyCode = feeCurrencyCode,
            balanceAfter = balanceAfter,
            cryptoCurrencyCode = currency.name,
            cryptoCurrencyNetwork = currency.network,
            description = transaction.description,
            transactionId = transaction.transactionId,
            orderId = transaction.orderId,
            receiverAddress = receiverAddress,
            senderAddress = senderAddress,
            direction = direction?.name,
            personalNote = personalNote,
            incomingTransactionId = incomingTransactionId,
            fiatAmount = fiatAmount,
            fiatCurrencyCode = fiatCurrencyCode,
            address = address,
            correspondentAmount = correspondentAmount,
            correspondentCryptoCurrencyCode = correspondentCurrencyCode,
            correspondentAddress = correspondentAddress,
            correspondentNetwork = correspondentNetwork,
            provider = provider,
            providerTransactionId = providerTransactionId,
            walletUuid = wallet.uuid,
            startDate = startDate?.toEpochMillis(),
            apr = apr,
            stakingPeriod = stakingPeriod,
            stakingType = stakingType?.name,
            processingTime = processingTime,
            renewalMode = renewalMode?.name,
            amountStaked = amountStaked,
            rewards = rewards,
            rate = rate,
            challengeUuid = challengeUuid,
            challengeName = challengeName
        )
    }

    /**
     * Null entries are dropped before mapping, so the result can be shorter than the input. An
     * empty or all-null list gives an empty list, and every row gets the same wallet uuid.
     */
    fun map(wallet: WalletData, transactions: List<NwTransactionResponse?>) =
        transactions.filterNotNull().map { map(wallet, it) }

    /**
     * Rebuilds a domain transaction from a row. The fiat and crypto lists are used only to resolve
     * stored currency codes into currency objects, and an unmatched code yields null rather than
     * an error.
     */
    fun map(
        wallet: WalletData,
        currencies: List<Currency.Fiat>,
        cryptoCurrencies: List<Currency.Crypto>,
        transaction: DbTransactionData
    ): Transaction {
        // valueOf throws IllegalArgumentException for a type or status name that no longer exists
        // in the enum, which aborts the mapping of that row.
        val type = TransactionType.valueOf(transaction.type)
        val status = TransactionStatus.valueOf(transaction.status)
        // Each subtype takes its main currency from the wallet, not from the stored code. Only
        // Exchange resolves extra currencies from the lists.
        val crypto = wallet.currency
        // Because this when is an expression over an enum with no else branch, adding a
        // TransactionType constant fails compilation until a branch is added here.
        return when (type) {
            // receiverAddress is asserted with !!, so a BUY row without one throws
            // NullPointerException. A missing or unknown fiat code just leaves fiatCurrencyData
            // null.
            TransactionType.BUY -> Transaction.Buy(
                uuid = transaction.uuid,
                walletUuid = wallet.uuid,
                type = type,
                timestamp = transaction.timeInMillis,
                status = status,
                amount = transaction.amount,
                fee = transaction.fee,
                currency = crypto,
                description = transaction.description,
                transactionId = transaction.transactionId,
                orderId = transaction.orderId,
                receiverAddress = transaction.receiverAddress!!,
                fiatAmount = transaction.fiatAmount,
                fiatCurrencyData = currencies.find { it.code.value == transaction.fiatCurrencyCode },
                provider = transaction.provider,
                providerTransactionId = transaction.providerTransactionId
            )

            // senderAddress is required. A DEPOSIT row without it throws NullPointerException.
            TransactionType.DEPOSIT -> Transaction.Deposit(
                uuid = transaction.uuid,
                walletUuid = wallet.uuid,
                type = type,
                timestamp = transaction.timeInMillis,
                status = status,
                amount = transaction.amount,
                fee = transaction.fee,
                currency = crypto,
                description = transaction.description,
                transactionId = transaction.transactionId,
                orderId = transaction.orderId,
                senderAddress = transaction.senderAddress!!
            )

            // EXCHANGE and SWAP build the same subtype, and the original type is kept in the type
            // field to tell them apart. The fee currency is searched by code in the crypto list
            // first, then the fiat list. The correspondent currency must match a crypto entry on
            // both code and network; if the network differs, the search falls back to a fiat entry
            // with that code, otherwise null. address, correspondentAmount, correspondentAddress
            // and direction are all required.
            TransactionType.EXCHANGE,
            TransactionType.SWAP -> Transaction.Exchange(
                uuid = transaction.uuid,
                walletUuid = wallet.uuid,
                type = type,
                timestamp = transaction.timeInMillis,
                status = status,
                amount = transaction.amount,
                fee = transaction.fee,
                description = transaction.description,
                transactionId = transaction.transactionId,
                orderId = transaction.orderId,
                address = transaction.address!!,
                terminatedAt = transaction.terminatedAt,
                feeCurrency = cryptoCurrencies.find { it.code.value == transaction.feeCurrencyCode }
                    ?: currencies.find { it.code.value == transaction.feeCurrencyCode },
                currency = crypto,
                incomingTransactionId = transaction.incomingTransactionId,
                correspondentAmount = transaction.correspondentAmount!!,
                correspondentCurrency = cryptoCurrencies.find { it.code.value == transaction.correspondentCryptoCurrencyCode && it.network == transaction.correspondentNetwork }
                    ?: currencies.find { it.code.value == transaction.correspondentCryptoCurrencyCode },
                correspondentAddress = transaction.correspondentAddress!!,
                direction = TransactionDirection.valueOf(transaction.direction!!),
                provider = transaction.provider,
                providerTransactionId = transaction.providerTransactionId,
                rate = transaction.rate
            )

            // Unlike BUY, no receiverAddress is read, so a SELL row needs no non-null columns
            // beyond type and status.
            TransactionType.SELL -> Transaction.Sell(
                uuid = transaction.uuid,
                walletUuid = wallet.uuid,
                type = type,
                timestamp = transaction.timeInMillis,
                status = status,
                amount = transaction.amount,
                fee = transaction.fee,
                currency = crypto,
                description = transaction.description,
                transactionId = transaction.transactionId,
                orderId = transaction.orderId,
                fiatAmount = transaction.fiatAmount,
                fiatCurrencyData = currencies.find { it.code.value == transaction.fiatCurrencyCode },
                provider = transaction.provider,
                providerTransactionId = transaction.providerTransactionId
            )

            // receiverAddress is required. A TRANSFER row without one throws NullPointerException.
            TransactionType.TRANSFER -> Transaction.Transfer(
                uuid = transaction.uuid,
                walletUuid = wallet.uuid,
                type = type,
                timestamp = transaction.timeInMillis,
                status = status,
                amount = transaction.amount,
                fee = transaction.fee,
                currency = crypto,
                description = transaction.description,
                transactionId = transaction.transactionId,
                orderId = transaction.orderId,
                receiverAddress = transaction.receiverAddress!!
            )

            // Both addresses and the direction are required, while personalNote may be null.
            TransactionType.TRANSFER_INTERNAL -> Transaction.TransferInternal(
                uuid = transaction.uuid,
                walletUuid = wallet.uuid,
                type = type,
                timestamp = transaction.timeInMillis,
                status = status,
                amount = transaction.amount,
                fee = transaction.fee,
                currency = crypto,
                description = transaction.description,
                transactionId = transaction.transactionId,
                orderId = transaction.orderId,
                personalNote = transaction.personalNote,
                receiverAddress = transaction.receiverAddress!!,
                senderAddress = transaction.senderAddress!!,
                direction = TransactionDirection.valueOf(transaction.direction!!)
            )

            // Staking rows need a stored stakingType. Without one, the !! throws before any object
            // is built.
            TransactionType.STAKE -> {
                val stakingType = Staking.Type.valueOf(transaction.stakingType!!)
                Transaction.Stake(
                    uuid = transaction.uuid,
                    walletUuid = wallet.uuid,
                    type = type,
                    timestamp = transaction.timeInMillis,
                    status = status,
                    amount = transaction.amount,
                    fee = transaction.fee,
                    description = transaction.description,
                    transactionId = transaction.transactionId,
                    orderId = transaction.orderId,
                    currency = crypto,
                    stakingPeriod = if (stakingType == Staking.Type.FIXED) transaction.stakingPeriod else null,
                    apr = transaction.apr!!,
                    stakingType = stakingType
                )
            }

            // One row type covers both adding to and withdrawing from a stake, and the sign of the
            // amount decides which.
            TransactionType.STAKING_AMOUNT -> {
                val stakingType = Staking.Type.valueOf(transaction.stakingType!!)
                // A positive amount becomes StakeMore. Zero or a negative amount becomes
                // PartUnstake with its absolute value, so -5.0 is reported as PartUnstake of 5.0
                // and 0 as PartUnstake of 0.
                if (transaction.amount > 0) {
                    Transaction.StakeMore(
                        uuid = transaction.uuid,
                        walletUuid = wallet.uuid,
                        type = type,
                        timestamp = transaction.timeInMillis,
                        status = status,
                        amount = transaction.amount,
                        fee = transaction.fee,
                        description = transaction.description,
                        transactionId = transaction.transactionId,
                        orderId = transaction.orderId,
                        currency = crypto,
                        stakingType = stakingType
                    )
                } else {
                    Transaction.PartUnstake(
                        uuid = transaction.uuid,
                        walletUuid = wallet.uuid,
                        type = type,
                        timestamp = transaction.timeInMillis,
                        status = status,
                        amount = abs(transaction.amount),
                        fee = transaction.fee,
                        description = transaction.description,
                        transactionId = transaction.transactionId,
                        orderId = transaction.orderId,
                        currency = crypto,
                        stakingType = stakingType
                    )
                }
            }

            // apr is required for reward claims, along with stakingType.
            TransactionType.STAKING_REWARDS -> {
                val stakingType = Staking.Type.valueOf(transaction.stakingType!!)
                Transaction.ClaimRewards(
                    uuid = transaction.uuid,
                    walletUuid = wallet.uuid,
                    type = type,
                    timestamp = transaction.timeInMillis,
                    status = status,
                    amount = transaction.amount,
                    fee = transaction.fee,
                    description = transaction.description,
                    transactionId = transaction.transactionId,
                    orderId = transaction.orderId,
                    currency = crypto,
                    apr = transaction.apr!!,
                    stakingType = stakingType
                )
            }

            // amountStaked, rewards, apr and stakingType are all required. A null in any of them
            // throws.
            TransactionType.UNSTAKE -> {
                val stakingType = Staking.Type.valueOf(transaction.stakingType!!)
                Transaction.Unstake(
                    uuid = transaction.uuid,
                    walletUuid = wallet.uuid,
                    type = type,
                    timestamp = transaction.timeInMillis,
                    status = status,
                    amount = transaction.amount,
                    fee = transaction.fee,
                    currency = crypto,
                    description = transaction.description,
                    transactionId = transaction.transactionId,
                    orderId = transaction.orderId,
                    amountStaked = transaction.amountStaked!!,
                    rewards = transaction.rewards!!,
                    stakingPeriod = transaction.stakingPeriod.takeIf { stakingType == Staking.Type.FIXED },
                    apr = transaction.apr!!,
                    stakingType = stakingType
                )
            }

            // A missing challenge uuid or name becomes an empty string rather than an exception.
            // balanceAfter is the stored value, which is 0.0 for rows mapped from other response
            // subtypes.
            TransactionType.CHALLENGE_REWARD -> Transaction.ChallengeReward(
                uuid = transaction.uuid,
                walletUuid = wallet.uuid,
                type = type,
                timestamp = transaction.timeInMillis,
                status = status,
                amount = transaction.amount,
                fee = transaction.fee,
                currency = crypto,
                description = transaction.description,
                transactionId = transaction.transactionId,
                orderId = transaction.orderId,
                challengeUuid = transaction.challengeUuid.orEmpty(),
                challengeName = transaction.challengeName.orEmpty(),
                balanceAfter = transaction.balanceAfter
            )
        }
    }

    /**
     * Maps every row with the same wallet and currency lists. One row with an unknown enum name or
     * a missing required column throws and aborts the whole list.
     */
    fun map(
        wallet: WalletData,
        currencies: List<Currency.Fiat>,
        cryptoCurrencies: List<Currency.Crypto>,
        transactions: List<DbTransactionData>
    ) = transactions.map {
        map(
            wallet,
            currencies,
            cryptoCurrencies,
            it
        )
    }
}

/*
 * Turns one JSON transaction object into the matching NwTransactionResponse subtype, or into null
 * when its type can't be read. deserialize first reads the fields every subtype shares. It then
 * branches on the TransactionType to read that type's extra fields and build its subclass. All
 * reads go through the jsonext helpers, and the enum reads also use the passed
 * JsonDeserializationContext. SWAP and EXCHANGE share one result class, and several JSON keys are
 * stored under other property names.
 */
package com.jalronex.data.network.converters.transaction

import com.google.gson.JsonDeserializationContext
import app.datetime.DateTime
import jsonext.getDateTimeOrNull
import jsonext.getDouble
import jsonext.getEnum
import jsonext.getEnumOrDefault
import jsonext.getEnumOrNull
import jsonext.getInt
import jsonext.getString
import jsonext.getStringOrNull
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.jalronex.data.network.converters.base.BaseDeserializer
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.network.transaction.NwTransactionResponse
import com.jalronex.domain.enums.transaction.TransactionDirection
import com.jalronex.domain.enums.transaction.TransactionStatus
import com.jalronex.domain.enums.transaction.TransactionType

/**
 * The nullable type argument lets deserialize hand back null for a record whose type can't be
 * read, rather than forcing a response object.
 */
class NwTransactionConverter : BaseDeserializer<NwTransactionResponse?>() {
    /**
     * Reads the common fields in a fixed order, then lets the when expression pick the subclass;
     * the common values are passed unchanged into every branch's constructor.
     */
    override fun deserialize(
        json: JsonElement,
        context: JsonDeserializationContext
    ): NwTransactionResponse? {
        // asJsonObject throws IllegalStateException if the element is an array, a primitive or
        // JSON null, so only objects reach the field reads below.
        val obj = json.asJsonObject

        val uuid = obj.getString("uuid")
        // A null from getEnum returns null from deserialize at once, so the caller gets no
        // transaction at all instead of a half-built one; it is the only field whose null ends
        // parsing early.
        val type = obj.getEnum(context, "type", TransactionType::class) ?: return null
        // The date string goes straight to the DateTime constructor; unlike terminatedAt and
        // startDate, it isn't read with getDateTimeOrNull.
        val date = DateTime(obj.getString("date"))
        // Status and transactionId use the OrNull helpers, so either may be null in every subtype,
        // while orderId and description use the plain readers.
        val status = obj.getEnumOrNull(context, "status", TransactionStatus::class)
        val amount = obj.getDouble("amount")
        val fee = obj.getDouble("fee")
        val description = obj.getString("description")
        val transactionId = obj.getStringOrNull("transactionId")
        val orderId = obj.getString("orderId")
        // The when is an expression over an enum with no else branch, so it must cover every
        // TransactionType; adding a constant stops compilation until a branch is added here.
        return when(type) {
            TransactionType.DEPOSIT -> {
                val senderAddress = obj.getString("senderAddress")
                NwTransactionResponse.Deposit(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    senderAddress = senderAddress
                )
            }
            TransactionType.TRANSFER -> {
                val receiverAddress = obj.getString("receiverAddress")
                NwTransactionResponse.Transfer(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    receiverAddress = receiverAddress
                )
            }
            // Internal transfers read both addresses plus a personal note, and direction may be
            // null when getEnumOrNull yields no value.
            TransactionType.TRANSFER_INTERNAL -> {
                val personalNote = obj.getString("personalNote")
                val receiverAddress = obj.getString("receiverAddress")
                val senderAddress = obj.getString("senderAddress")
                val direction = obj.getEnumOrNull(context, "direction", TransactionDirection::class)
                NwTransactionResponse.TransferInternal(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    personalNote = personalNote,
                    receiverAddress = receiverAddress,
                    senderAddress = senderAddress,
                    direction = direction
                )
            }
            // Both types build Exchange, and the type field keeps which one arrived; a SWAP record
            // becomes Exchange with type = SWAP.
            TransactionType.SWAP, TransactionType.EXCHANGE -> {
                val terminatedAt = obj.getDateTimeOrNull("terminatedAt")
                // The JSON key feeCurrency is stored as feeCurrencyCode, and externalTransactionId
                // below becomes providerTransactionId.
                val feeCurrency = obj.getString("feeCurrency")
                val incomingTransactionId = obj.getStringOrNull("incomingTransactionId")
                val address = obj.getString("address")
                val correspondentAmount = obj.getDouble("correspondentAmount")
                val correspondentCurrencyCode = obj.getString("correspondentCurrencyCode")
                val correspondentAddress = obj.getString("correspondentAddress")
                val correspondentNetwork = obj.getString("correspondentNetwork")
                val direction = obj.getEnumOrNull(context, "direction", TransactionDirection::class)
                val provider = obj.getStringOrNull("provider")
                val externalTransactionId = obj.getStringOrNull("externalTransactionId")

                // Only a primitive "rate" is read; anything else yields null
                val rate = (obj["rate"] as? JsonPrimitive)?.asDouble

                NwTransactionResponse.Exchange(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    terminatedAt = terminatedAt,
                    feeCurrencyCode = feeCurrency,
                    incomingTransactionId = incomingTransactionId,
                    address = address,
                    correspondentAmount = correspondentAmount,
                    correspondentCurrencyCode = correspondentCurrencyCode,
                    correspondentAddress = correspondentAddress,
                    correspondentNetwork = correspondentNetwork,
                    direction = direction,
                    provider = provider,
                    providerTransactionId = externalTransactionId,
                    rate = rate
                )
            }
            TransactionType.STAKE -> {
                val startDate = obj.getDateTimeOrNull("startDate")
                val apr = obj.getDouble("apr")
                val stakingPeriod = obj.getInt("stakingPeriod")
                val processingTime = obj.getInt("processingTime")
                // Staking.Type.FIXED is given as the default here, the same fallback used for the
                // UNSTAKE, STAKING_AMOUNT and STAKING_REWARDS branches.
                val stakingType = obj.getEnumOrDefault(
                    key = "stakingType",
                    context = context,
                    classEnum = Staking.Type::class,
                    default = Staking.Type.FIXED
                )

                // redemptionMethod is read with getEnum rather than the OrDefault form, and is
                // stored as renewalMode.
                val redemptionMethod = obj.getEnum(context, "redemptionMethod", Staking.RenewalMode::class)

                NwTransactionResponse.Stake(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    startDate = startDate,
                    stakingPeriod = stakingPeriod,
                    renewalMode = redemptionMethod,
                    processingTime = processingTime,
                    apr = apr,
                    stakingType = stakingType
                )
            }
            // Unstake reads the same timing and apr fields as Stake but no renewal mode;
            // stakingAmount and rewardAmount are stored as amountStaked and rewards.
            TransactionType.UNSTAKE -> {
                val startDate = obj.getDateTimeOrNull("startDate")
                val apr = obj.getDouble("apr")
                val stakingPeriod = obj.getInt("stakingPeriod")
                val processingTime = obj.getInt("processingTime")
                val stakingAmount = obj.getDouble("stakingAmount")
                val rewardAmount = obj.getDouble("rewardAmount")
                val stakingType = obj.getEnumOrDefault(
                    key = "stakingType",
                    context = context,
                    classEnum = Staking.Type::class,
                    default = Staking.Type.FIXED
                )

                NwTransactionResponse.Unstake(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    amountStaked = stakingAmount,
                    rewards = rewardAmount,
                    startDate = startDate,
                    stakingPeriod = stakingPeriod,
                    processingTime = processingTime,
                    apr = apr,
                    stakingType = stakingType
                )
            }
            // Sell and Buy read the same fiat and provider fields, and only Buy also reads
            // receiverAddress; fiatCurrency becomes fiatCurrencyCode and may be null.
            TransactionType.SELL -> {
                val fiatAmount = obj.getDouble("fiatAmount")
                val fiatCurrency = obj.getStringOrNull("fiatCurrency")
                val provider = obj.getStringOrNull("provider")
                val externalTransactionId = obj.getStringOrNull("externalTransactionId")
                NwTransactionResponse.Sell(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    fiatAmount = fiatAmount,
                    fiatCurrencyCode = fiatCurrency,
                    provider = provider,
                    providerTransactionId = externalTransactionId
                )
            }
            TransactionType.BUY -> {
                val receiverAddress = obj.getString("receiverAddress")
                val fiatAmount = obj.getDouble("fiatAmount")
                val fiatCurrency = obj.getStringOrNull("fiatCurrency")
                val provider = obj.getStringOrNull("provider")
                val externalTransactionId = obj.getStringOrNull("externalTransactionId")

                NwTransactionResponse.Buy(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    receiverAddress = receiverAddress,
                    fiatAmount = fiatAmount,
                    fiatCurrencyCode = fiatCurrency,
                    provider = provider,
                    providerTransactionId = externalTransactionId
                )
            }
            // Only stakingType is read beyond the common fields.
            TransactionType.STAKING_AMOUNT -> {
                val stakingType = obj.getEnumOrDefault(
                    key = "stakingType",
                    context = context,
                    classEnum = Staking.Type::class,
                    default = Staking.Type.FIXED
                )
                NwTransactionResponse.StakingChangeAmount(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    stakingType = stakingType
                )
            }
            // STAKING_REWARDS builds ClaimRewards, adding apr and stakingType to the common
            // fields.
            TransactionType.STAKING_REWARDS -> {
                val apr = obj.getDouble("apr")
                val stakingType = obj.getEnumOrDefault(
                    key = "stakingType",
                    context = context,
                    classEnum = Staking.Type::class,
                    default = Staking.Type.FIXED
                )

                NwTransactionResponse.ClaimRewards(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    apr = apr,
                    stakingType = stakingType
                )
            }
            // Challenge rewards carry their own currency code and network, plus balanceAfter,
            // besides the common amount.
            TransactionType.CHALLENGE_REWARD -> {
                val challengeUuid = obj.getString("challengeUuid")
                val challengeName = obj.getString("challengeName")
                val balanceAfter = obj.getDouble("balanceAfter")
                val currencyCode = obj.getString("currencyCode")
                val currencyNetwork = obj.getString("currencyNetwork")

                NwTransactionResponse.ChallengeReward(
                    uuid = uuid,
                    type = type,
                    date = date,
                    status = status,
                    amount = amount,
                    fee = fee,
                    description = description,
                    transactionId = transactionId,
                    orderId = orderId,
                    challengeUuid = challengeUuid,
                    challengeName = challengeName,
                    balanceAfter = balanceAfter,
                    currencyCode = currencyCode,
                    currencyNetwork = currencyNetwork
                )
            }
        }
    }
}

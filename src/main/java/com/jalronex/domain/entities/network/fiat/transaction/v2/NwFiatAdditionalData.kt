/*
 * Holds the extra details of a fiat transaction, read from JSON by Gson. Each property is bound to
 * the JSON key of the same name through @field:SerializedName on its backing field.
 * NwFiatTransactionDataV2 nests one instance of it under its additionalData key.
 */
package com.jalronex.domain.entities.network.fiat.transaction.v2

import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.transaction.FiatTransactionDirection
import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * The four plain Double properties (fiatPaymentFee, both exchange rates and correspondentAmount)
 * are non-null, while fee is Double?. Among the numbers, only fee is declared able to hold no
 * value.
 */
data class NwFiatAdditionalData(
    @field:SerializedName("iban")
    val iban: String?,

    @field:SerializedName("fiatPaymentFee")
    val fiatPaymentFee: Double,

    @field:SerializedName("fiatCurrencyCode")
    val fiatCurrencyCode: CurrencyCode?,

    @field:SerializedName("senderCurrencyCode")
    val senderCurrencyCode: CurrencyCode?,

    @field:SerializedName("senderBlockchainNetwork")
    val senderBlockchainNetwork: String?,

    @field:SerializedName("receiverCurrencyCode")
    val receiverCurrencyCode: CurrencyCode?,

    @field:SerializedName("receiverBlockchainNetwork")
    val receiverBlockchainNetwork: String?,

    @field:SerializedName("senderFiatExchangeRate")
    val senderFiatExchangeRate: Double,

    @field:SerializedName("correspondentAmount")
    val correspondentAmount: Double,

    @field:SerializedName("receiverFiatExchangeRate")
    val receiverFiatExchangeRate: Double,

    @field:SerializedName("terminatedAt")
    val terminatedAt: DateTime?,

    @field:SerializedName("orderId")
    val orderId: String?,

    @field:SerializedName("fee")
    val fee: Double?,

    @field:SerializedName("feeCurrencyCode")
    val feeCurrencyCode: CurrencyCode?,

    @field:SerializedName("direction")
    val direction: FiatTransactionDirection?,
)

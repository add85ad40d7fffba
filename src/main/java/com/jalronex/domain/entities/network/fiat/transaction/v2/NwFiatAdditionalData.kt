package com.jalronex.domain.entities.network.fiat.transaction.v2

import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.transaction.FiatTransactionDirection
import app.datetime.DateTime
import serialization.JsonFieldName

data class NwFiatAdditionalData(
    @field:JsonFieldName("iban")
    val iban: String?,

    @field:JsonFieldName("fiatPaymentFee")
    val fiatPaymentFee: Double,

    @field:JsonFieldName("fiatCurrencyCode")
    val fiatCurrencyCode: CurrencyCode?,

    @field:JsonFieldName("senderCurrencyCode")
    val senderCurrencyCode: CurrencyCode?,

    @field:JsonFieldName("senderBlockchainNetwork")
    val senderBlockchainNetwork: String?,

    @field:JsonFieldName("receiverCurrencyCode")
    val receiverCurrencyCode: CurrencyCode?,

    @field:JsonFieldName("receiverBlockchainNetwork")
    val receiverBlockchainNetwork: String?,

    @field:JsonFieldName("senderFiatExchangeRate")
    val senderFiatExchangeRate: Double,

    @field:JsonFieldName("correspondentAmount")
    val correspondentAmount: Double,

    @field:JsonFieldName("receiverFiatExchangeRate")
    val receiverFiatExchangeRate: Double,

    @field:JsonFieldName("terminatedAt")
    val terminatedAt: DateTime?,

    @field:JsonFieldName("orderId")
    val orderId: String?,

    @field:JsonFieldName("fee")
    val fee: Double?,

    @field:JsonFieldName("feeCurrencyCode")
    val feeCurrencyCode: CurrencyCode?,

    @field:JsonFieldName("direction")
    val direction: FiatTransactionDirection?,
)

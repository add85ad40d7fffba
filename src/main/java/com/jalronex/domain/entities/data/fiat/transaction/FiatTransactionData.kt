/*
 * Holds one fiat transaction as an immutable, serializable value, and turns its stored millisecond
 * timestamps into DateTime objects when they are read.
 */
package com.jalronex.domain.entities.data.fiat.transaction

import app.datetime.DateTime
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.fait.transaction.FiatTransactionStatus
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType
import com.jalronex.domain.enums.transaction.FiatTransactionDirection
import java.io.Serializable

/**
 * As a data class, its equality, hashCode and copy cover every constructor parameter, including
 * the private createdAtMillis.
 */
data class FiatTransactionData(
    val uuid: String,
    val iban: String?,
    val currency: Currency.Fiat,
    val amount: Double,
    val type: FiatTransactionType,
    val status: FiatTransactionStatus?,
    val description: String,
    private val createdAtMillis: Long,
    val receiverCurrency: Currency?,
    val senderCurrency: Currency?,
    val feeCurrency: Currency?,
    val senderFiatExchangeRate: Double,
    val receiverFiatExchangeRate: Double,
    val correspondentAmount: Double,
    val terminatedAtMillis: Long?,
    val fiatPaymentFee: Double,
    val fee: Double?,
    val orderId: String?,
    val direction: FiatTransactionDirection?
) : Serializable {
    /**
     * Builds a new DateTime on each read and has no backing field, so it is neither serialized nor
     * compared.
     */
    val createdAt: DateTime
        get() = DateTime(createdAtMillis)

    /**
     * Null terminatedAtMillis yields null; otherwise it is wrapped like createdAt.
     */
    val terminatedAt: DateTime?
        get() = terminatedAtMillis?.let { DateTime(it) }
}

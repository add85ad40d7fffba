/*
 * Models the payment methods on offer as a sealed set, so a when over PaymentOption covers
 * GooglePay, Card, BankTransfer and BankCard exhaustively.
 */
package com.jalronex.domain.entities.data.payments

sealed interface PaymentOption {
    data class GooglePay(
        val name: String,
        val fees: Fees?
    ) : PaymentOption

    data class Card(
        val paymentMethodUuid: String,
        val id: String,
        val scheme: Scheme,
        val last4: String,
        val expiryMonth: Int,
        val expiryYear: Int,
        val fees: Fees?
    ) : PaymentOption

    /**
     * Unlike the other variants, name and fees default to null, so BankTransfer() is valid.
     */
    data class BankTransfer(
        val name: String? = null,
        val fees: Fees? = null
    ) : PaymentOption

    data class BankCard(
        val name: String,
        val fees: Fees?
    ) : PaymentOption

    /**
     * Holds stored cards apart from other options, and is not itself a PaymentOption.
     */
    interface All {
        val cards: List<Card>
        val other: List<PaymentOption>
    }

    data class Fees(
        val min: Double,
        val max: Double
    )

    enum class Scheme {
        Visa, Mastercard, Other
    }
}

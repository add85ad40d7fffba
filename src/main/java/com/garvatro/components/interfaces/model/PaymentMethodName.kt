package com.garvatro.components.interfaces.model

/**
 * The payment methods that a payment session can offer, with the name the API uses for each.
 */
enum class PaymentMethodName(val value: String) {
    Card("card"),
    StoredCard("stored_card"),
    GooglePay("googlepay"),
    RememberMe("remember_me");

    companion object {
        // The lower-case names that some callers use for the same entries.
        @JvmField val card = Card
        @JvmField val storedCard = StoredCard
        @JvmField val googlePay = GooglePay
        @JvmField val rememberMe = RememberMe

        /** The entry whose API name is [value], or null for a method this build does not know. */
        @JvmStatic
        fun fromValue(value: String?): PaymentMethodName? = entries.firstOrNull { it.value == value }
    }
}

package com.garvatro.components.core.network.model.request

import com.garvatro.components.interfaces.model.CardMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The bodies of a payment-session submit, one for each way of paying. */
internal sealed class PayPaymentSessionRequest {
    abstract val type: String

    /** A new card, sent as the token that tokenisation gave. */
    @JsonClass(generateAdapter = false)
    data class Card(
        @Json(name = "session_metadata") val sessionMetaData: SessionMetaData,
        val source: Source,
        override val type: String = "card",
        val risk: Risk? = null,
    ) : PayPaymentSessionRequest()

    /** A Google Pay payment, sent as the wallet's token. */
    @JsonClass(generateAdapter = false)
    data class GooglePay(
        @Json(name = "session_metadata") val sessionMetaData: SessionMetaData,
        val source: Source,
        override val type: String = "googlepay",
        val risk: Risk? = null,
    ) : PayPaymentSessionRequest()

    /** A card saved with remember-me, sent as its token reference. */
    @JsonClass(generateAdapter = false)
    data class RememberMe(
        @Json(name = "session_metadata") val sessionMetaData: SessionMetaData,
        val source: RememberMeSource,
        override val type: String = "remember_me",
        val risk: Risk? = null,
    ) : PayPaymentSessionRequest()

    /** A card the merchant stored, sent as its instrument reference and CVV token. */
    @JsonClass(generateAdapter = true)
    data class StoredCard(
        @Json(name = "card_metadata") val cardMetadata: CardMetadata?,
        @Json(name = "session_metadata") val sessionMetaData: SessionMetaData,
        val source: StoredCardSource,
        override val type: String = "stored_card",
        val risk: Risk? = null,
    ) : PayPaymentSessionRequest()
}

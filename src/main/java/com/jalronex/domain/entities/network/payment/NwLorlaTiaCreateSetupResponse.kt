package com.jalronex.domain.entities.network.payment

import serialization.JsonFieldName

/**
 * firstPurchaseDate is kept as a raw string and is not parsed here.
 */
data class NwLorlaTiaCreateSetupResponse(
    @field:JsonFieldName("referenceId")
    val referenceId: String,

    @field:JsonFieldName("setupStatus")
    val setupStatus: NwZenriRexSetupStatus,

    @field:JsonFieldName("firstPurchaseDate")
    val firstPurchaseDate: String,

    @field:JsonFieldName("checkoutSession")
    val checkoutSession: CheckoutSession,
) {
    /**
     * These keys are snake_case, unlike the camelCase outer keys, so the annotation must carry
     * each wire name.
     */
    data class CheckoutSession(
        @field:JsonFieldName("id")
        val id: String,

        @field:JsonFieldName("payment_session_token")
        val paymentSessionToken: String,

        @field:JsonFieldName("payment_session_secret")
        val paymentSessionSecret: String,

        @field:JsonFieldName("link")
        val link: String,

        @field:JsonFieldName("reference_id")
        val referenceId: String,
    )
}

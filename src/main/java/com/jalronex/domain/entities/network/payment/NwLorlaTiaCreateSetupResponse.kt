/*
 * Reply to creating a setup: it echoes referenceId, reports the setup state as
 * NwZenriRexSetupStatus, keeps firstPurchaseDate as a raw string and carries a nested checkout
 * session.
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName

data class NwLorlaTiaCreateSetupResponse(
    @field:SerializedName("referenceId")
    val referenceId: String,

    @field:SerializedName("setupStatus")
    val setupStatus: NwZenriRexSetupStatus,

    @field:SerializedName("firstPurchaseDate")
    val firstPurchaseDate: String,

    @field:SerializedName("checkoutSession")
    val checkoutSession: CheckoutSession,
) {
    /**
     * These JSON keys are snake_case while the outer ones are camelCase, so referenceId is read
     * from different keys at each level.
     */
    data class CheckoutSession(
        @field:SerializedName("id")
        val id: String,

        @field:SerializedName("payment_session_token")
        val paymentSessionToken: String,

        @field:SerializedName("payment_session_secret")
        val paymentSessionSecret: String,

        @field:SerializedName("link")
        val link: String,

        @field:SerializedName("reference_id")
        val referenceId: String,
    )
}

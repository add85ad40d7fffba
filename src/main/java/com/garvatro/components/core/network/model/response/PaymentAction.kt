/*
 * Models a payment follow-up action as a sealed hierarchy where each variant carries a URL and
 * reports a fixed type tag, "3ds" or "redirect".
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.JsonClass

sealed class PaymentAction {

    abstract val type: String

    @JsonClass(generateAdapter = true)
    internal data class ThreeDS(
        val url: String,
    ) : PaymentAction() {
        override val type: String = "3ds"
    }

    @JsonClass(generateAdapter = true)
    internal data class Redirect(
        val url: String,
    ) : PaymentAction() {
        override val type: String = "redirect"
    }
}

package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName

/**
 * Request body with a single consent flag, sent under futurePaymentConsent.
 */
data class NwUpdatePaymentMethodBody(
    @SerializedName("futurePaymentConsent")
    val futurePaymentConsent: Boolean,
)

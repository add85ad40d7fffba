/*
 * Gson request body that carries only whether the user consents to future payments.
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwUpdatePaymentMethodBody(
    @JsonFieldName("futurePaymentConsent")
    val futurePaymentConsent: Boolean,
)

/*
 * Gson response from payment creation, holding the reference and payment ids plus the link string
 * read from "linkTo3ds".
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName

data class NwCreatePaymentResponse(

    @SerializedName("referenceId")
    val referenceId: String,

    @SerializedName("paymentId")
    val paymentId: String,

    @SerializedName("linkTo3ds")
    val linkTo3ds: String,
)

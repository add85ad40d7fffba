package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three values are plain Strings; linkTo3ds is not parsed here.
 */
data class NwCreatePaymentResponse(

    @b_2("referenceId")
    val referenceId: String,

    @b_2("paymentId")
    val paymentId: String,

    @b_2("linkTo3ds")
    val linkTo3ds: String,
)

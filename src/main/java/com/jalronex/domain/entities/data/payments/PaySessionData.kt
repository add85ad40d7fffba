/*
 * Payment session strings; Serializable lets Java serialization write this value, so every added
 * field must be serializable too.
 */
package com.jalronex.domain.entities.data.payments

import java.io.Serializable

data class PaySessionData(
    val id: String,
    val paymentSessionToken: String,
    val paymentSessionSecret: String,
    val link: String,
    val referenceId: String
) : Serializable

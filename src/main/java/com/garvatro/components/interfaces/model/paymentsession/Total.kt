/*
 * A total with a label, a type and an amount kept as text, all required.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Total(
    val label: String,
    val type: String,
    val amount: String,
)

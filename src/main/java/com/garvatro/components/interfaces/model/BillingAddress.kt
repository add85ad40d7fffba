package com.garvatro.components.interfaces.model

/** The billing address given with a tokenised card. */
data class BillingAddress(
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val country: String?,
)

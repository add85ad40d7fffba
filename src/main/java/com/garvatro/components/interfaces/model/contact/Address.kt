package com.garvatro.components.interfaces.model.contact

/** A postal address; [state] is the state code where the country has states. */
data class Address(
    val country: Country,
    val addressLine1: String?,
    val addressLine2: String?,
    val state: String?,
    val city: String?,
    val zip: String?,
)

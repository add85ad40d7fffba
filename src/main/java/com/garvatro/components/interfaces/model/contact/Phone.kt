package com.garvatro.components.interfaces.model.contact

/** A phone number and the country whose dialling code goes before it. */
data class Phone(
    val country: Country,
    val number: String,
)

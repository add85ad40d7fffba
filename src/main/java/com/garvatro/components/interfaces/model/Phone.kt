package com.garvatro.components.interfaces.model

/** A phone number: the country's dialling code and the number. */
data class Phone(
    val countryCode: String?,
    val number: String?,
)

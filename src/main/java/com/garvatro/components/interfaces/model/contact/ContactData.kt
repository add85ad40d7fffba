package com.garvatro.components.interfaces.model.contact

/** What the address form collects, or is prefilled with. */
data class ContactData(
    val address: Address?,
    val phone: Phone?,
    val name: Name?,
    val email: String?,
)

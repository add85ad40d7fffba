package com.garvatro.components.interfaces.model

/** A field of the address form; the merchant says which fields it wants and which of them are optional. */
sealed class AddressField(val name: Companion.Name, private val optional: Boolean) {

    fun isOptional(): Boolean = optional

    class AddressLine1(optional: Boolean = false) : AddressField(Companion.Name.AddressLine1, optional)
    class AddressLine2(optional: Boolean = true) : AddressField(Companion.Name.AddressLine2, optional)
    class City(optional: Boolean = false) : AddressField(Companion.Name.City, optional)
    class State(optional: Boolean = false) : AddressField(Companion.Name.State, optional)

    /** The postcode; [isZipPlusFour] where the country writes it as 12345-6789. */
    class Zip(optional: Boolean = false, val isZipPlusFour: Boolean = false) : AddressField(Companion.Name.Zip, optional)
    class Country(optional: Boolean = false) : AddressField(Companion.Name.Country, optional)
    class FirstName(optional: Boolean = false) : AddressField(Companion.Name.FirstName, optional)
    class LastName(optional: Boolean = false) : AddressField(Companion.Name.LastName, optional)
    class Email(optional: Boolean = false) : AddressField(Companion.Name.Email, optional)
    class Phone(optional: Boolean = false) : AddressField(Companion.Name.Phone, optional)

    companion object {
        /** The fields by name, as the form keys its items. */
        enum class Name { AddressLine1, AddressLine2, City, State, Zip, Country, FirstName, LastName, Email, Phone }
    }
}

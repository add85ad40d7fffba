package com.garvatro.address.model

/** A state, province or territory of a country whose addresses name one: its postal code and its name. */
interface State {
    val code: String
    val displayName: String
}

/*
 * Lists Canada's thirteen provinces and territories as State entries, each pairing a two-letter
 * code with its display name.
 */
package com.garvatro.address.model

/** The provinces and territories of Canada, with their postal codes. */
enum class Canada(override val code: String, override val displayName: String) : State {
    /**
     * The entries are declared in alphabetical order of name, and entries returns them in that
     * order.
     */
    ALBERTA("AB", "Alberta"),
    BRITISH_COLUMBIA("BC", "British Columbia"),
    MANITOBA("MB", "Manitoba"),
    NEW_BRUNSWICK("NB", "New Brunswick"),
    NEWFOUNDLAND_AND_LABRADOR("NL", "Newfoundland and Labrador"),
    NORTHWEST_TERRITORIES("NT", "Northwest Territories"),
    NOVA_SCOTIA("NS", "Nova Scotia"),
    NUNAVUT("NU", "Nunavut"),
    ONTARIO("ON", "Ontario"),
    PRINCE_EDWARD_ISLAND("PE", "Prince Edward Island"),
    QUEBEC("QC", "Quebec"),
    SASKATCHEWAN("SK", "Saskatchewan"),
    YUKON("YT", "Yukon"),
}

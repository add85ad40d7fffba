/*
 * Lists the eight Australian states and territories as State entries, each holding its short
 * postal code and the name shown for it.
 */
package com.garvatro.address.model

/** The states and territories of Australia, with their postal abbreviations. */
enum class Australia(override val code: String, override val displayName: String) : State {
    AUSTRALIAN_CAPITAL_TERRITORY("ACT", "Australian Capital Territory"),
    NEW_SOUTH_WALES("NSW", "New South Wales"),
    /**
     * Canada's Northwest Territories uses the code NT too.
     */
    NORTHERN_TERRITORY("NT", "Northern Territory"),
    QUEENSLAND("QLD", "Queensland"),
    SOUTH_AUSTRALIA("SA", "South Australia"),
    TASMANIA("TAS", "Tasmania"),
    VICTORIA("VIC", "Victoria"),
    WESTERN_AUSTRALIA("WA", "Western Australia"),
}

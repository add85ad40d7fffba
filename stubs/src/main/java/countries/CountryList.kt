// Stand-in for the remember-me KMP SDK's country list (no registry serves the SDK): only the members
// app.buy.ViewModelFactory's remember-me branch (kind 6) calls.
package countries

import java.util.Locale

/** The countries a phone number can be entered for: the ISO 3166 country codes. */
object CountryList {
    val countries: List<String> = Locale.getISOCountries().toList()
}

/** Gives the style of the country picker. */
interface CountryPickerStyleUtils {
    fun countryPickerStyle(): Any?
}

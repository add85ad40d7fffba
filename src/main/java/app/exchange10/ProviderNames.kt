package app.exchange10

import app.support.getCountryFlagResId
import com.jalronex.domain.enums.country.CountryCode

/** The flag of [code]'s country, in the plain-function form the provider rows reference it by. */
internal fun getCountryFlagResId(code: CountryCode): Int = code.getCountryFlagResId()

package effects

/** The fiat withdraw screen's name for [CountryRestrictedEvent]: the restricted-country result. */
typealias CountryRestrictedDialog = CountryRestrictedEvent

package app.ui.reducers

/**
 * Holds the IBAN as a plain string with no message resource.
 */
data class IbanItem(val value: String) : DepositBanner

package app.fiat

/**
 * Carries only the currency code, not the full Currency.Fiat.
 */
data class StartSwap(
    val currencyCode: String
): ActionEvent

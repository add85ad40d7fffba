package app.fiat

/**
 * Carries only the currency code, not the full Currency.Fiat.
 */
data class StartSwap(
    val currencyCode: String
): ActionEvent

/** The swap start for a currency code (the code's text is carried). */
fun StartSwap(code: com.jalronex.domain.entities.data.currency.CurrencyCode): StartSwap = StartSwap(code.value)

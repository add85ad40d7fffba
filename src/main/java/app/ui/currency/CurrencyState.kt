package app.ui.currency

/** The look of an amount field's currency picker: ROUNDED is the rounded chip beside the amount. */
enum class CurrencyState {
    ROUNDED,
}

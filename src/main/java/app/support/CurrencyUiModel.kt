package app.support

/** A currency's icon as the screens draw it: a drawable (app.draw.ResourceId) or a URL with a placeholder (app.draw.Url). */
typealias CurrencyUiModel = StateScreenKt

/** The header icon of a transaction's [currency]: the currency's own [icon]. */
fun CurrencyUiModel(currency: com.jalronex.domain.entities.data.currency.Currency, icon: CurrencyUiModel): CurrencyUiModel = icon

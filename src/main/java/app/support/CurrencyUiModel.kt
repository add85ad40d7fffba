package app.support

/** A currency's icon as the screens draw it: a drawable (app.draw.ResourceId) or a URL with a placeholder (app.draw.Url). */
typealias CurrencyUiModel = StateScreenKt

package app.draw

import app.support.CurrencyUiModel

/**
 * placeholderResId may be null; url is stored as given, without checks.
 */
data class Url(
    val url: String,
    val placeholderResId: Int?
) : CurrencyUiModel()

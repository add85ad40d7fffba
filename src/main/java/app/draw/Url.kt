package app.draw

import app.support.StateScreenKt

/**
 * placeholderResId may be null; url is stored as given, without checks.
 */
data class Url(
    val url: String,
    val placeholderResId: Int?
) : StateScreenKt()

/** The form the currency icon builders call Url in: the picture's url and the drawable shown until it loads. */
fun UrlPlaceholder(url: String, placeholderDrawable: Int?): Url = Url(url, placeholderDrawable)

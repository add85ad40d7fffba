package app.draw

import app.support.StateScreenKt

/**
 * placeholderResId may be null; url is stored as given, without checks.
 */
data class Url(
    val url: String,
    val placeholderResId: Int?
) : StateScreenKt()

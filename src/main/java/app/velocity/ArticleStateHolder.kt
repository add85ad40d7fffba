package app.velocity

import androidx.annotation.ColorInt
import app.events.ScrollEvent

/**
 * The article viewer's rendering state: the loading outcome, the colours taken from the messaging
 * theme, and whether back navigation is offered.
 */
data class ArticleStateHolder(
    val scrollEvent: ScrollEvent = ScrollEvent.LOADING,
    @ColorInt val accentColor: Int? = null,
    @ColorInt val accentTextColor: Int? = null,
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val inputBarBackgroundColor: Int? = null,
    @ColorInt val menuColor: Int? = null,
    @ColorInt val shouldRenderMenu: Int? = null,
    val canGoBack: Boolean = false,
    @ColorInt val buttonTextColor: Int? = null,
    @ColorInt val actionBarColor: Int? = null,
)

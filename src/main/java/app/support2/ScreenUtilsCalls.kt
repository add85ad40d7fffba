package app.support2

import app.events.RefreshState
import com.jalronex.application.view.toolbar.AppToolbar

/** The toolbar helpers of ScreenUtils.kt in the object form the exchange screen calls. */
object ScreenUtils {
    @JvmStatic
    fun setToolbarTitle(toolbar: AppToolbar, title: RefreshState) = toolbar.setToolbarTitle(title)
}

package app.popup

import android.content.Context
import app.coroutine2.ListPopup

/** Builds a list popup: its width and the horizontal offset it drops down at, in pixels. */
class PopupBuilder(context: Context) {
    val popup: ListPopup = ListPopup(context)

    fun setWidth(width: Int) {
        popup.width = width
    }

    fun setOffset(offset: Int) {
        offsetX = offset
    }

    /** The horizontal offset set by [setOffset]. */
    var offsetX: Int = 0
        private set

    /** Shows the popup below [anchor], moved by the offset. */
    fun showAsDropDown(anchor: android.view.View) = popup.showAsDropDown(anchor, offsetX, 0)
}

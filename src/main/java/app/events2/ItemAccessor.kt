package app.events2

import app.state.BaseState
import app.ui.graphics.RoundedHoleDrawable

/**
 * The QR scanner's state: the overlay drawn around the scan window, null until the preview has a
 * size.
 */
data class ItemAccessor(val value: RoundedHoleDrawable?) : BaseState()

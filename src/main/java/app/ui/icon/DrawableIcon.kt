package app.ui.icon

import androidx.annotation.DrawableRes

/** An icon drawn from the drawable resource [resId]. */
class DrawableIcon(@DrawableRes val resId: Int)

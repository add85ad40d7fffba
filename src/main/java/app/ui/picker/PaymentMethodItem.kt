package app.ui.picker

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One payment method row. The subtitle is optional, and isAvailable decides whether tapping it
 * does anything.
 */
data class Item(
    @param:DrawableRes val iconResId: Int,
    @param:StringRes val titleTextResId: Int,
    @param:StringRes val subTitleTextResId: Int? = null,
    val isAvailable: Boolean = true
)

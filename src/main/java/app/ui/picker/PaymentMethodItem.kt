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

/** The picker rows' composables (app.support.PaymentMethodRow) name the row [Item] this way. */
typealias PaymentMethodItem = Item

/** Whether tapping the row does anything: the composables' name for [Item.isAvailable]. */
val Item.available: Boolean get() = isAvailable

/** The optional second line: the composables' name for [Item.subTitleTextResId]. */
val Item.subtitleTextResId: Int? get() = subTitleTextResId

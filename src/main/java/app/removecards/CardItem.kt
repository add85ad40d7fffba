package app.removecards

import androidx.annotation.DrawableRes

/**
 * One saved card in the remove-cards list: the payment method it removes, the scheme's icon, the
 * masked number and whether the user has selected it.
 */
data class CardItem(
    val payMethodUuid: String,
    val id: String,
    @DrawableRes val iconRes: Int,
    val number: String,
    val isSelected: Boolean
)

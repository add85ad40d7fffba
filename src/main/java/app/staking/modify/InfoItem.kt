package app.staking.modify

import app.draw.ResourceId
import app.keyboard.EmptyText
import app.keyboard.StringResource
import app.keyboard.TextResolver

/** The modify screen's rows, built by the view model under these names. */
object InfoItem {

    /** The current and the after-confirm daily rewards, each with its fiat value. */
    fun DoubleRewards(
        title: StringResource,
        subtitle: String,
        suffix: String,
        title2: StringResource,
        subtitle2: String,
        suffix2: String,
    ): DoubleRewards = app.staking.modify.DoubleRewards(title, subtitle, suffix, title2, subtitle2, suffix2)

    /** One detail row: an icon, a title, its value and an optional note. */
    fun InfoRowItem(
        icon: ResourceId,
        title: StringResource,
        subtitle: TextResolver,
        disclaimer: TextResolver = EmptyText,
    ): InfoRowItem = app.staking.modify.InfoRowItem(icon, title, subtitle, disclaimer)
}

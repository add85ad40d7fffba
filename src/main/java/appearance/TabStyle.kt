package appearance

import android.graphics.drawable.Drawable

/** What the selected-tab indicator of AppTabLayout draws (its tabIndicatorKind attribute). */
enum class TabIndicatorTarget {
    Menu,
}

/**
 * The look of AppTabLayout, read from its attributes: the tabs' start margin and paddings (in
 * pixels), text appearance, background and its tint, and the indicator's move duration, thickness
 * and kind. selectedIndex is the selected tab, kept here so the indicator's position follows it.
 */
class TabStyle(
    tabMarginStart: Float,
    paddingStart: Float,
    paddingEnd: Float,
    paddingTop: Float,
    paddingBottom: Float,
    val textAppearance: Int,
    val tabBackground: Drawable?,
    val tintColor: Int,
    indicatorDuration: Int,
    indicatorHeight: Float,
    indicatorKind: Int,
) {
    val tabMarginStart: Int = tabMarginStart.toInt()
    val paddingStart: Int = paddingStart.toInt()
    val paddingEnd: Int = paddingEnd.toInt()
    val paddingTop: Int = paddingTop.toInt()
    val paddingBottom: Int = paddingBottom.toInt()

    /** How long the indicator takes to move to a newly selected tab, in milliseconds. */
    val indicatorRadius: Long = indicatorDuration.toLong()

    val indicatorHeight: Int = indicatorHeight.toInt()

    val indicatorTarget: TabIndicatorTarget =
        TabIndicatorTarget.entries.getOrElse(indicatorKind) { TabIndicatorTarget.Menu }

    var selectedIndex: Int = 0
}

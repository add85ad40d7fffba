/*
 * The first list row. It has a fixed id, and the view model updates it by copying.
 */
package app.earn

internal data class HeaderItem(
    val balance: String,
    val dailyRewards: String,
    val dailyRewardsColor: Int,
    val isTabsVisible: Boolean,
    val selectedTab: EarnTab,
) : Item {
    override fun getId(): String = "HeaderItem"
}

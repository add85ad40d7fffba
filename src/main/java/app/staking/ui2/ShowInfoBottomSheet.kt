package app.staking.ui2

import app.keyboard.StringResource

/**
 * One-off request for the view to show an info sheet.
 */
data class ShowInfoBottomSheet(
    val title: StringResource,
    val description: StringResource
) : StakingScope

/** The staked-details screen's "what is staking" sheet, under the name its info button sends it. */
typealias ShowStakingDetailInfoBottomSheet = ShowInfoBottomSheet

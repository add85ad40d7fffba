/*
 * Effect that makes the fragment open an info bottom sheet.
 */
package app.staking.modify

import app.keyboard.StringResource

data class ShowInfoBottomSheet(val title: StringResource, val description: StringResource) : StakingActionEvent

/*
 * Staking result requesting an info bottom sheet from title and description resources.
 */
package app.staking.confirm

import app.keyboard.StringResource

data class ShowInfoBottomSheet(
    val titleProvider: StringResource,
    val descriptionProvider: StringResource
) : StakingResult

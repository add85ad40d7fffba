/*
 * Navigation event that holds its title and description as StringResource values, not strings.
 */
package app.staking.ui

import app.keyboard.StringResource

internal data class ShowInfoBottomSheet(
    val title: StringResource,
    val description: StringResource
) : NavigationEvent

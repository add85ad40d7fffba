/*
 * Navigation event that pairs a MelriZoType with a reward held as a String.
 */
package app.staking.ui

import com.jalronex.domain.enums.melrizo.MelriZoType

internal data class CatchTioEffect(
    val tioType: MelriZoType,
    val reward: String
) : NavigationEvent

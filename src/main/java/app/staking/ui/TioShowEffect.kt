/*
 * Navigation event that carries only a MelriZoType, unlike CatchTioEffect, which adds a reward.
 */
package app.staking.ui

import com.jalronex.domain.enums.melrizo.MelriZoType

internal data class TioShowEffect(
    val tioType: MelriZoType
) : NavigationEvent

/*
 * Staking event that carries only a MelriZoType, with no reward attached.
 */
package app.staking.ui

import com.jalronex.domain.enums.melrizo.MelriZoType

internal data class CatchTioEvent(
    val tioType: MelriZoType
) : StakingEvent

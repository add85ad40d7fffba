/*
 * Event asking the swap screen to catch a tio of the given MelriZoType.
 */
package app.exchange.order

import com.jalronex.domain.enums.melrizo.MelriZoType

data class CatchTioEvent(val tioType: MelriZoType) : ChallengesEvent

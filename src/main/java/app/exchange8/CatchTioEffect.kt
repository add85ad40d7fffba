/*
 * Effect emitted after a successful catch, holding the tio type and its reward.
 */
package app.exchange8

import com.jalronex.domain.enums.melrizo.MelriZoType

data class CatchTioEffect(val tioType: MelriZoType, val reward: String) : GetVerifiedEvent

/*
 * Effect that makes the fragment open the found screen with this reward.
 */
package app.init

import com.jalronex.domain.enums.melrizo.MelriZoType

data class CatchTioEffect(val tioType: MelriZoType, val reward: String) : ScreenInput

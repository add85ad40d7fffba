/*
 * Screen effect pairing a caught MelriZoType with its reward text.
 */
package app.exchange9

import com.jalronex.domain.enums.melrizo.MelriZoType

data class CatchTioEffect(
    val tioType: MelriZoType,
    val reward: String
) : ScreenEvent2

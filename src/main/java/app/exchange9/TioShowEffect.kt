/*
 * Screen effect carrying a single MelriZoType, without any reward attached.
 */
package app.exchange9

import com.jalronex.domain.enums.melrizo.MelriZoType

data class TioShowEffect(
    val tioType: MelriZoType
) : ScreenEvent2

/*
 * Exchange event whose only value is a MelriZoType, held as tioType.
 */
package app.exchange8

import com.jalronex.domain.enums.melrizo.MelriZoType

data class CatchTioEvent(val tioType: MelriZoType) : ExchangeEvent

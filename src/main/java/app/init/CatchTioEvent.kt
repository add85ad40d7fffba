/*
 * Event from the overlay's callback; the view model passes its type to catchTio.
 */
package app.init

import com.jalronex.domain.enums.melrizo.MelriZoType

data class CatchTioEvent(val tioType: MelriZoType) : ScreenUiEvent

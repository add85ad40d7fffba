/*
 * View event carrying the MelriZoType the user caught, handled by CatchTioCoroutine.
 */
package app.exchange9

import com.jalronex.domain.enums.melrizo.MelriZoType

data class CatchTioEvent(
    val tioType: MelriZoType
) : ViewEvent

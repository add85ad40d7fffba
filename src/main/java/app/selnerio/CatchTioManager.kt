package app.selnerio

import com.jalronex.domain.entities.data.tio.CatchTioResult
import com.jalronex.domain.enums.melrizo.MelriZoType

/**
 * Catching the treasure hunt's tios: whether a tio shows on a screen, and the reward of catching
 * it. TreasureHuntCatcher implements it; the screens' view models take it from the graph.
 */
interface CatchTioManager {
    suspend fun catchTio(tio: MelriZoType): CatchTioResult

    suspend fun shouldShowTio(tio: MelriZoType): Boolean
}

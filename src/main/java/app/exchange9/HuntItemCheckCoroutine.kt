/*
 * Posts a TioShowEffect for HUNT_ITEM_6 only when the owner's catchTioManager says it should be
 * shown.
 */
package app.exchange9

import com.jalronex.domain.enums.melrizo.MelriZoType
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.huntItemCheck(owner: TradingPairsViewModel) {
    if (owner.catchTioManager.shouldShowTio(MelriZoType.HUNT_ITEM_6)) {
        owner.postEffect(TioShowEffect(MelriZoType.HUNT_ITEM_6))
    }
}

/*
 * Asks the owner's tio manager whether the HUNT_ITEM_2 tio should be shown and, only when it
 * should, emits a show effect for it.
 */
package app.exchange.order

import com.jalronex.domain.enums.melrizo.MelriZoType

class HuntItemCheck(
    private val owner: SwapViewModel,
) {
    suspend fun check() {
        val shouldShow =
            owner.catchTioManager
                .shouldShowTio(
                    MelriZoType.HUNT_ITEM_2
                )
        if (shouldShow) {
            owner.emitEffect(TioShowEffect(MelriZoType.HUNT_ITEM_2))
        }
    }
}

package app.staking.ui

import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.enums.melrizo.MelriZoType

/**
 * Shows HUNT_ITEM_4 only for a fixed LINK offer that catchTioManager allows; otherwise returns
 * silently.
 */
internal suspend fun StakingOfferViewModel.claimHuntItem() {
    val stakingOffer = offer ?: return
    if (stakingOffer.type != Staking.Type.FIXED) return
    if (stakingOffer.currency.code.value != "LINK") return
    if (!catchTioManager.shouldShowTio(tio = MelriZoType.HUNT_ITEM_4)) return
    emitUiEvent(TioShowEffect(MelriZoType.HUNT_ITEM_4))
}

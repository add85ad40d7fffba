package app.exchange8

import com.jalronex.domain.enums.melrizo.MelriZoType

/** Shows the trading screen's hunt item (item 3, see TradingViews' overlay) when the hunt still offers it. */
suspend fun ExchangeChartViewModel.checkMelriZoReward() {
    if (melriZoManager.shouldShowTio(MelriZoType.HUNT_ITEM_3)) {
        emitEffect(TioShowEffect(MelriZoType.HUNT_ITEM_3))
    }
}

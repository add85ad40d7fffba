package app.ui.pager

/** Rebuilds the page list from the wallets, rates and currencies loaded so far. */
internal object ListRefreshEvent : PageEvent

/** Loads the wallets for the picker's mode. */
internal object WalletsLoadedEvent : PageEvent

/** Subscribes to the default (reference) fiat currency. */
internal object DefaultCurrencyEvent : PageEvent

/** Loads the rates of all currencies. */
internal object RatesLoadedEvent : PageEvent

/** Subscribes to the euro currency while euro products are enabled. */
internal object EuroToggleEvent : PageEvent

/** Follows the MICA fiat wallet toggle while euro products are enabled. */
internal object MicaToggleEvent : PageEvent

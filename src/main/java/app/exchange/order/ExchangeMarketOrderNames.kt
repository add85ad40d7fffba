package app.exchange.order

/** The swap order view model's name for its screen state, [ExchangeMarketOrderEventState]. */
internal typealias ExchangeMarketOrderState = ExchangeMarketOrderEventState

/** The pair's fee and limits as the buy quote emitter names them ([ExchangeManager.fetchFeeSummary]'s result). */
typealias FeeSummary = com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderDataShort

/** The screen state, read by the quote resolver. */
internal fun SwapViewModel.getItemState(): ExchangeMarketOrderState = getState() as ExchangeMarketOrderState

/** The order's direction (buy or sell), as the analytics name it. */
internal fun SwapViewModel.currentDirection() = getDirection()

/** A common effect (the catch error) under the name the hunt collector sends it by. */
internal fun SwapViewModel.sendEvent(effect: effects.UiEffect) = emitEffect(effect)

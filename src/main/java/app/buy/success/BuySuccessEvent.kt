package app.buy.success

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * What the buy success screen sends its view model.
 */
interface BuySuccessEvent : BaseEvent

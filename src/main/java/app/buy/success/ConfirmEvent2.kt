package app.buy.success

import effects.UiEvent

/**
 * What the buy success view model asks its screen to do; ActionHandler forwards one as it is.
 */
internal sealed interface ConfirmEvent2 : UiEvent

package app.send

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the send screen, handled by TransferViewModel.
 */
interface BackEvent2 : BaseEvent

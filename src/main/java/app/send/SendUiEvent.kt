package app.send

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Input events of the send form (address, amount, description, amount chips).
 */
interface SendUiEvent : BaseEvent

package app.zenrirex

import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent

/** The recurring-buy screen's events, which its view model handles. */
interface Event : BaseEvent {

    /** The screen was shown: tracked as the pre-market recurring-buy view. */
    object ErrorCause : Event
}

/** What the recurring-buy view model asks its fragment to do. */
interface Effect : UiEvent

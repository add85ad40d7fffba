package app.notifications

import app.consent2.UiEvent

/**
 * The events the notification settings screen sends: a switch's new value
 * (app.consent2.NotificationCheckChangedEvent) and the toolbar's back arrow.
 */
interface ConfirmEvent2 : UiEvent {
    /** The toolbar's back arrow. */
    data object Back : ConfirmEvent2
}

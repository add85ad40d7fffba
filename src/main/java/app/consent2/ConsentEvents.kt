package app.consent2

/** The notification settings' loading events. */
internal interface AsyncEvent : UiEvent {

    /** Load the user's consents (sent when the presenter is created). */
    object Start : AsyncEvent
}

/** The consents are loaded: build the settings rows from them. */
internal object ClaimRewardContinuation : UiEvent

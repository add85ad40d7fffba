package settings.close

/** The close-account screen's events: the tap on its close-account button. */
sealed interface CloseAccountEvent {
    object OnCloseAccount : CloseAccountEvent
}

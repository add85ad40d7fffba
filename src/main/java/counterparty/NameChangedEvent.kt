package counterparty

/**
 * Action event that carries the counterparty name text as entered.
 */
data class NameChangedEvent(val name: String) : TransferActionEvent {
    /** The view model reads the entered text as value. */
    val value: String get() = name
}

package fee

/** A transfer fee as the send form shows it: still being calculated, or its text. */
sealed interface FeeState {
    object Loading : FeeState

    data class Loaded(val amount: String) : FeeState
}

package app.ui.reducers

/**
 * isAfterCreation true makes the ACTIVE toast show without an INITIAL poll.
 */
data class WaitForCreatedEvent(
    val fiatWalletUuid: String,
    val isAfterCreation: Boolean,
) : DepositInfoEvent

package app.withdraw

/**
 * Requests the rate for the confirm step's amounts: the [amount] to withdraw and its [fee]
 * (DataEvent's params), which the rate handler may convert in place.
 */
class LoadRateEvent(var amount: Double, var fee: Double?) : FiatWithdrawEvent {

    /** The view model's name for [amount]. */
    var withdrawAmount: Double
        get() = amount
        set(value) {
            amount = value
        }
}

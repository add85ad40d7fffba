package app.exchange3

/** The events the swap review sheet sends its screen. */
object DialogResult {
    /**
     * The review's Confirm: the profile's verification is checked and the quote is carried out
     * (the exchange confirmation opens).
     */
    @JvmField
    val CLOSE: ExchangeEvent = BalanceRepository
}

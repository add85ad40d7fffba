package app.exchange.order

data class AmountValue(val value: String, val isFromSwap: Boolean) : QuoteSnapshot {

    /**
     * Printed as Value(...) rather than with the full class name.
     */
    override fun toString(): String = "Value(value=$value, isFromSwap=$isFromSwap)"

    /** A typed amount stands as typed, whatever the wallet holds. */
    override fun formatBalance(balance: Double, minorUnit: Int): String = value
}

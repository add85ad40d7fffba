package app.exchange.order

/** The amount a swap quote is asked for, as the screen last set it. */
interface QuoteSnapshot {
    /** The amount as text, for a wallet holding [balance] in a currency of [minorUnit] decimals. */
    fun formatBalance(balance: Double, minorUnit: Int): String
}

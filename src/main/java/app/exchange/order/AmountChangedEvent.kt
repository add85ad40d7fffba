/*
 * Event that carries a newly typed swap amount as raw, unparsed text.
 */
package app.exchange.order

data class AmountChangedEvent(val amount: String) : ExchangeAction {
    override fun toString(): String {
        return "AmountChanged(amount=$amount)"
    }
}

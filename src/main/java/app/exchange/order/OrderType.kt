package app.exchange.order

/**
 * The side of a market order. The trading screen's tabs are tagged with these ordinals, buy first.
 */
enum class OrderType {
    BUY,
    SELL,
}

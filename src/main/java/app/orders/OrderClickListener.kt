package app.orders

/** A tap on an order row of the trading orders list; it receives the order's transaction uuid. */
typealias OrderClickListener = (String) -> Unit

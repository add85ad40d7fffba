package app.exchange.order

/**
 * Which way the rate moved since the last one shown: up, down, or not at all.
 */
enum class RateStatus {
    UP,
    DOWN,
    NEUTRAL,
}

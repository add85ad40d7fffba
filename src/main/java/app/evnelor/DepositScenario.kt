package app.evnelor

/**
 * Why the fiat deposit screen opened: inside the buy-crypto flow (which shows a cancel button
 * and intercepts back), or any other way.
 */
enum class DepositScenario {
    BUY_CRYPTO,
    OTHER,
}

/** The deposit screen's fragment's name for the scenario it is handed. */
typealias EvneLorScenario = DepositScenario

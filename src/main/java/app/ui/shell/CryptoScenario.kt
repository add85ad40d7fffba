package app.ui.shell

/**
 * What the get-verified screen was opened for: buying or selling crypto. Passed in its
 * "scenario" extra and argument.
 */
enum class CryptoScenario {
    BUY_CRYPTO,
    SELL_CRYPTO,
}

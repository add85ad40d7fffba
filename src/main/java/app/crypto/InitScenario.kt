package app.crypto

/**
 * Where the crypto deposit flow was opened from: the dashboard, the wallets overview or one crypto
 * wallet's card. Screens pass it to the deposit screen under "scenario".
 */
enum class InitScenario {
    DASHBOARD,
    WALLETS,
    CRYPTO_WALLET,
}

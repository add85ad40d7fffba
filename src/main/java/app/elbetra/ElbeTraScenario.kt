package app.elbetra

/**
 * Where the ElbeTra screen was opened from; sent as its "scenario" extra and argument. From the
 * wallet list and a crypto wallet the screen is shown in its wallets form.
 */
enum class ElbeTraScenario {
    WALLETS,
    CRYPTO_WALLET,
    BUY_CRYPTO_REVIEW,
}

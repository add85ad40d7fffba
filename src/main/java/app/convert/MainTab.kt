package app.convert

/**
 * The main screen's bottom navigation tabs; each shows one tab fragment.
 */
enum class MainTab {
    HOME,
    SWAP,
    WALLET,
    EARN,
}

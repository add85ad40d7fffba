package counterparty

/**
 * The wallet-selection tabs, in tab order: the custodial (saved) wallets, then the non-custodial ones.
 */
enum class CounterpartyWalletType {
    CUSTODIAL,
    NON_CUSTODIAL,
}

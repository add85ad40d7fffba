package app.tab

/** The exchange screens' tab a sheet-hosted screen stands for (the swap form is SWAP). */
enum class ExchangeTab {
    SWAP,
}

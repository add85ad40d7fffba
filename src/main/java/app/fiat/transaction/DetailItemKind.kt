package app.fiat.transaction

/**
 * Detail rows of a fiat transaction screen; TransactionDetailItemBuilder.buildDetailItems adds one
 * row per kind, in the order given.
 */
enum class DetailItemKind {
    STATUS,
    AMOUNT,
    RATE,
    FEE,
    TOTAL,
    TIME,
    TIME_TERMINATE,
    IBAN,
    DESCRIPTION,
    ID,
}

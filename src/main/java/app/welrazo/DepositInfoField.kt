package app.welrazo

/**
 * The bank-detail rows of the deposit info screen, each of which can be copied.
 */
enum class DepositInfoField {
    RECIPIENT_NAME,
    BANK_NAME,
    BIC,
    RECIPIENT_ADDRESS,
}

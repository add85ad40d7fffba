package app.ui.transaction

/**
 * The on-hold transaction screen's name for its closing confirmation: this package's
 * TransactionDetailFragment (the "don't show again" sheet that reads "transaction_ids").
 */
typealias ClosingConfirmationFragment = TransactionDetailFragment

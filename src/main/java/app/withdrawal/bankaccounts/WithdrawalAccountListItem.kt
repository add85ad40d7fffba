package app.withdrawal.bankaccounts

/**
 * A row of the withdrawal bank-accounts list: an IBAN the user can pick, or the closing row that
 * adds an account.
 */
interface WithdrawalAccountListItem

package app.withdrawal.bankaccounts.model

import app.withdrawal.bankaccounts.WithdrawalAccountListItem

/** The row that adds a bank account; it always ends the list (the accounts are dradalor.IbanItem). */
object AddIbanItem : WithdrawalAccountListItem

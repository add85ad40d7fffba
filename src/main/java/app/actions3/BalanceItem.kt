package app.actions3

/** The balance row under the name the list adapters match it by. */
typealias BalanceItem = Balance

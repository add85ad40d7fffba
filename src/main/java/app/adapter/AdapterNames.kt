package app.adapter

/*
 * The names the wallet lists give the shared list adapter and its diff callback.
 */

typealias TransactionAdapter = app.currency.ExchangeAdapter

typealias ItemDiffCallback = app.currency.diff.CurrencyDiffCallback

package app.suspend

import app.flow4.TransactionFeeHelper

/**
 * The exchange result's use case: the transaction details' one (TransactionFeeHelper), which holds
 * the transactions and the locale the result screen reads.
 */
typealias WalletInteractor = TransactionFeeHelper

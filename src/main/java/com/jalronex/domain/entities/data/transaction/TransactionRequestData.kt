package com.jalronex.domain.entities.data.transaction

import com.jalronex.domain.entities.data.wallet.WalletData
import app.datetime.DateTime

/**
 * Only from has a default, a new DateTime(); page values are unchecked.
 */
data class TransactionRequestData(
    val walletData: WalletData,
    val page: Int,
    val pageSize: Int,
    val to: DateTime,
    val from: DateTime = DateTime()
)

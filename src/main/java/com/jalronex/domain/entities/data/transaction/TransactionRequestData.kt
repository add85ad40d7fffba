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
) {
    /** The first page form: [offset] is the page, [lastUpdatedDateTime] the upper bound. */
    constructor(wallet: WalletData, offset: Int, pageSize: Int, lastUpdatedDateTime: DateTime) :
        this(walletData = wallet, page = offset, pageSize = pageSize, to = lastUpdatedDateTime)
}

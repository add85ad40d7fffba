/*
 * Serializable pair of UUIDs naming one wallet and one transaction within it.
 */
package com.jalronex.domain.entities.data.transaction

import java.io.Serializable

data class TransactionIds(
    val walletUuid: String,
    val transactionUuid: String
): Serializable

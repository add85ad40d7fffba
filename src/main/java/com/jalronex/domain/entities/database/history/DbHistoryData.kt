/*
 * Pairs a wallet UUID with its history source, both kept as strings.
 */
package com.jalronex.domain.entities.database.history

data class DbHistoryData(
    val walletUuid: String,
    val historySource: String
)

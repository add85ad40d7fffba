/*
 * Gson maps the providerInitTransactionStatus key into the TransactionStatus enum, and the
 * response holds just that status.
 */
package com.jalronex.domain.entities.network.exchange

import com.jalronex.domain.enums.exchange.TransactionStatus
import com.google.gson.annotations.SerializedName as JsonFieldName

data class TransactionStatusResponse(
    @JsonFieldName("providerInitTransactionStatus")
    val providerInitTransactionStatus: TransactionStatus
)

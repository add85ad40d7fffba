/*
 * Serializable view of a transfer's other party: its name, wallet name, and flags for
 * self-transfer, custody and saved info.
 */
package com.jalronex.domain.entities.data.transfer

import java.io.Serializable

data class TransferCounterpartyData(
    val name: String,
    val isSelfTransfer: Boolean,
    val walletName: String,
    val isCustodial: Boolean,
    val isSaveInfo: Boolean,
    val isInfoSaved: Boolean
) : Serializable

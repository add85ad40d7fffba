/*
 * Bundles the wallet UUID, target IBAN UUID, amount, fee and description of one withdrawal, and is
 * Serializable.
 */
package com.jalronex.domain.entities.data.wallet

import java.io.Serializable

data class FiatWithdrawParams(
    val fiatWalletUuid: String,
    val ibanUuid: String,
    val amount: Double,
    val fee: Double,
    val description: String
) : Serializable

/*
 * Pairs a fiat wallet's UUID with the IBAN state given for it.
 */
package com.jalronex.domain.entities.data.wallet

data class CreateIbanData(
    val fiatWalletUuid: String,
    val state: IbanState
)

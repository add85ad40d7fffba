/*
 * Carries an IBAN with its holder's name and address and its bank's name and BIC.
 */
package com.jalronex.domain.entities.data.wallet

data class IbanData(
    val iban: String,
    val holderName: String,
    val holderAddress: String,
    val bankName: String,
    val bankBic: String
)

/*
 * Describes one saved withdrawal IBAN with last-use and creation times and a default flag.
 */
package com.jalronex.domain.entities.data.wallet

import app.datetime.DateTime

data class FiatWithdrawIbanData(
    val uuid: String,
    val iban: String,
    val lastUsingAt: DateTime,
    val createdAt: DateTime,
    val default: Boolean
)

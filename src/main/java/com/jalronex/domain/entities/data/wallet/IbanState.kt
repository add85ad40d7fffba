/*
 * Three states of a fiat wallet's IBAN, as held in RpFiatWalletData.state.
 */
package com.jalronex.domain.entities.data.wallet

enum class IbanState {
    INITIAL, ACTIVE, FAILED
}

/*
 * Three picker modes: one for sending and two for deposits.
 */
package com.jalronex.domain.enums.wallet

enum class WalletPickerMode {
    SEND,
    DEPOSIT_DASHBOARD,
    DEPOSIT_WALLETS,
}

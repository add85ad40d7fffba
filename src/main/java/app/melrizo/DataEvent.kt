/*
 * Wallet event that opens the picker in the given mode.
 */
package app.melrizo

import com.jalronex.domain.enums.wallet.WalletPickerMode

data class DataEvent(
    val mode: WalletPickerMode,
) : WalletEvent

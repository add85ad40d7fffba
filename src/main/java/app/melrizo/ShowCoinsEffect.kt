/*
 * Effect asking the screen to show coins for a picker mode.
 */
package app.melrizo

import com.jalronex.domain.enums.wallet.WalletPickerMode

data class ShowCoins(val mode: WalletPickerMode) : WalletEffect

/*
 * Effect asking the screen to show the list for a picker mode.
 */
package app.melrizo

import com.jalronex.domain.enums.wallet.WalletPickerMode

data class ShowList(val mode: WalletPickerMode) : WalletEffect

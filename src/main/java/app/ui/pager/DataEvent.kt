/*
 * PageEvent carrying a WalletPickerMode, equal whenever the modes are equal.
 */
package app.ui.pager

import com.jalronex.domain.enums.wallet.WalletPickerMode

internal data class DataEvent(val mode: WalletPickerMode) : PageEvent

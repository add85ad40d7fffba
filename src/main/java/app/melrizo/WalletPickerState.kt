package app.melrizo

import app.state.BaseState
import com.jalronex.domain.enums.wallet.WalletPickerMode

/**
 * The wallet picker screen: its title, the mode it was opened in, the search text and the tab shown.
 */
data class WalletPickerState(
    val pageTitleRes: Int,
    val mode: WalletPickerMode?,
    val searchQuery: String,
    val selectedTab: Int = 0,
) : BaseState()

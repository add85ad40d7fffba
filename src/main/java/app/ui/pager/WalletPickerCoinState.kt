/*
 * Immutable coin pager screen state, which StateReducer rebuilds by copy on each change.
 */
package app.ui.pager

import app.state.BaseState

data class WalletPickerCoinState(
    val list: List<PagerItem>,
    val selectedPage: Int,
    val forceScroll: Boolean,
    val isStubVisible: Boolean,
    val balanceInfo: BalanceInfo,
    val stepsText: String,
) : BaseState()

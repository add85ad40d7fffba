package app.support

import androidx.compose.runtime.Composable
import app.state.BaseState
import app.withdraw.FiatWithdrawConfirmState

/** The withdraw confirmation's call form of [WithdrawScreens.ConfirmWithdrawLayout]: its view model's state and its event handler. */
@Composable
internal fun ConfirmWithdrawLayout(state: BaseState, actionHandler: (Any?) -> Unit) =
    WithdrawScreens.ConfirmWithdrawLayout(state as FiatWithdrawConfirmState, actionHandler)

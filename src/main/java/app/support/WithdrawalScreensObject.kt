package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import counterparty.ListItem as CounterpartyRow
import counterparty.TransactionCounterpartyState

/** The withdrawal form under the name the counterparty fragment calls it by. */
object WithdrawalScreens {

    /**
     * The form for [state] (the fragment's TransactionCounterpartyState): [onActionEvent] takes its events, [onOpenWalletLink] a tapped detail row
     * (the fragment opens the row's link).
     */
    @Composable
    fun WithdrawalScreen(
        state: app.state.BaseState,
        onActionEvent: (counterparty.TransferActionEvent) -> Unit,
        onBackClicked: () -> Unit,
        onOpenWalletLink: (CounterpartyRow) -> Unit,
        modifier: Modifier?,
    ) = app.support.WithdrawalScreen(
        state = state as TransactionCounterpartyState,
        onEvent = onActionEvent,
        onBackClicked = onBackClicked,
        onDetailsClicked = onOpenWalletLink,
        modifier = modifier ?: Modifier,
    )
}

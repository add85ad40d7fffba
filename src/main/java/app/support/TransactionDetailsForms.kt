package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fiat.transaction.FiatTransactionState
import app.fiat.transaction.UiEvent
import app.state.BaseState

/** The fiat transaction screen's call form: its state as the view model holds it, the taps to [navigateBack]. */
@Composable
fun showTransactionDetails(state: BaseState, modifier: Modifier, navigateBack: (UiEvent) -> Unit) =
    showTransactionDetails(state as FiatTransactionState, navigateBack, modifier)

package app.support

import androidx.compose.runtime.Composable
import app.currency.ui2.TradeCancelledScreen
import app.state.BaseState
import app.ui.events.BackAction
import app.ui.events.UiEvent

/** The cancelled-purchase screen's content: the cancelled notice, whose close leads back to the main screen. */
@Composable
fun WelcomeContent(state: BaseState, emitEvent: (UiEvent) -> Unit) {
    TradeCancelledScreen(null) { emitEvent(BackAction) }
}

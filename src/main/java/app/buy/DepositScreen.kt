package app.buy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The buy review's screen under the name its fragment (DepositFragment) draws it by: ReviewComposables.screen. */
object DepositScreen {
    @Composable
    fun content(modifier: Modifier?, state: DepositState, onEvent: (Any?) -> Unit) =
        ReviewComposables.screen(modifier ?: Modifier, state, onEvent)
}

package app.kyc2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.state.BaseState

/** The dashboard fragment's name for [dashboardContent]: the screen for the collected [state], its events to [onEvent]. */
@Composable
fun DashboardScreen(state: BaseState, hostActions: VerificationNavigator, onEvent: (Any?) -> Any?, lazyListState: LazyListState) =
    dashboardContent(state as DashboardState, hostActions, { event -> onEvent(event) }, lazyListState)

package app.kyc2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.state.BaseState

/**
 * The dashboard fragment's name for [dashboardContent]: the screen for the collected [state], its events to [onEvent]
 * (handed on as it is: the list's rows send BaseEvents of several kinds, which a (ScreenEvent2) -> Unit wrapper would cast).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DashboardScreen(state: BaseState, hostActions: VerificationNavigator, onEvent: (Any?) -> Any?, lazyListState: LazyListState) =
    dashboardContent(state as DashboardState, hostActions, onEvent as (ScreenEvent2) -> Unit, lazyListState)

/*
 * Renders the spare change screen by passing the button state, the action callback and a back
 * handler into the shared scaffold, together with a description value taken once at file level.
 */
package app.actions2

import com.jalronex.application.R

import app.dashboard.DashboardActionDispatcher
import app.button.ButtonState
import app.events7.CoreMarkerEvent2
import app.zenrirex.SpareChangeBody
import app.support2.PasscodeScreens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private val innerSpareChange = spareChangeDescription

@Composable
fun SpareChangeContent(state: ButtonState, onAction: (CoreMarkerEvent2) -> Unit, modifier: Modifier) {
    // Keyed on onAction, so the back handler is built again only when a different callback
    // arrives, not on every recomposition.
    val textProvider = remember(onAction) { DashboardActionDispatcher(onAction, 27) }
    PasscodeScreens.ZenriRexScaffold(title = R.string.action_swwet_spare_change, onBack = textProvider, modifier = modifier, body = SpareChangeBody(state, onAction, 1), screenDescription = innerSpareChange)
}

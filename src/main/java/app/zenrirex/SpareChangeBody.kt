/*
 * Draws the spare change screen's bottom button from a ButtonState and sends its tap to the
 * caller's handler as a SpareChangeEligibilityEvent. The state is fixed when the object is built,
 * so changing its text or loading flag takes a new instance.
 */
package app.zenrirex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.button.ButtonState
import app.events7.CoreMarkerEvent2
import app.events7.SpareChangeEligibilityEvent
import app.ui.button.PrimaryButton

/**
 * The spare change screen's bottom part: its button in [state] (text, loading, clickable); a tap
 * asks whether the user can join.
 */
class SpareChangeBody(
    private val state: ButtonState,
    private val onAction: (CoreMarkerEvent2) -> Unit,
    @Suppress("unused") private val kind: Int,
) {
    @Composable
    fun Content() {
        // The button is enabled only when the state is clickable and not loading. For example,
        // isClickable true with isLoading true gives a disabled button.
        PrimaryButton(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .testTag("spare_change_button"),
            text = state.text,
            enabled = state.isClickable && !state.isLoading,
            onClick = { onAction(SpareChangeEligibilityEvent) },
        )
    }
}

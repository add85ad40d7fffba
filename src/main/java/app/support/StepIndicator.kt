package app.support

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.HeaderDivider

/** The line under the passcode screen's toolbar when the screen can be left (no step progress is shown then). */
@Composable
fun StepIndicator(modifier: Modifier) {
    Box(modifier) { HeaderDivider() }
}

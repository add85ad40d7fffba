package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.HeaderDivider
import app.ui.components.StepProgressBar

/** How far a multi-step flow has got (0 to 1), under the names the passcode and OTP steps call it by. */
@Composable
fun StepProgress(progress: Float, modifier: Modifier) = StepProgressBar(progress, modifier)

@Composable
fun StepProgressIndicator(progress: Float, modifier: Modifier) = StepProgressBar(progress, modifier)

/** The line under a screen's toolbar ([HeaderDivider]). */
@Composable
fun HorizontalLine() = HeaderDivider()

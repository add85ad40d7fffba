package app.support

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The app's loading indicator ([app.support2.LoadingIndicator]) in a square of [size], as the deposit QR screen shows it. */
@Composable
fun LoadingIndicator(size: Dp) = app.support2.LoadingIndicator(Modifier.size(size))

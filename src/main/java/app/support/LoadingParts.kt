package app.support

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The loading indicator in a square of [size] (in place of content that is not there yet). */
@Composable
fun LoadingIndicator(size: Dp) = app.support2.LoadingIndicator(Modifier.size(size))

package uikit

import androidx.compose.runtime.Composable
import app.ui.components.HeaderDivider

/** The line between a screen's bar and its content. */
@Composable
fun ContentDivider() = HeaderDivider()

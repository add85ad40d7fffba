package app.support

import androidx.compose.runtime.Composable
import app.ui.components.HeaderDivider

/** The line over the sign-in e-mail step's continue button row (shown while the keyboard is hidden). */
@Composable
fun AuthStartLoader() = HeaderDivider()

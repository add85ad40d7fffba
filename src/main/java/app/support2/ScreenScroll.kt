package app.support2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's vertical scroll position, kept across recompositions. */
@Composable
fun rememberScreenScrollState(): ScrollState = rememberScrollState()

/** Lets a screen's column scroll vertically with [state] while [enabled]. */
fun Modifier.screenScroll(state: ScrollState, enabled: Boolean): Modifier = verticalScroll(state, enabled)

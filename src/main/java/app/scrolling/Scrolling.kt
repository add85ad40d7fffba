package app.scrolling

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [modifier] scrolling vertically with [state] while [enabled]. */
fun verticalScrollable(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
    modifier.verticalScroll(state, enabled)

/** A scroll position kept across recompositions and configuration changes (starts at the top). */
@Composable
fun rememberListScrollState(): ScrollState = rememberScrollState()

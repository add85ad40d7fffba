package app.compose

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Keeps content clear of the navigation bar (the first offset: a screen's bottom). */
fun Modifier.withFirstOffset(): Modifier = navigationBarsPadding()

/** Keeps content below the status bar (the second offset: a screen's top). */
fun Modifier.withSecondOffset(): Modifier = statusBarsPadding()

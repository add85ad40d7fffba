package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.ThemeHost

/** A spinner over the whole screen, on the theme's scrim, while a step loads. */
@Composable
fun FullScreenLoader() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeHost.colorsProvider.current.scrim),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = ThemeHost.colorsProvider.current.primary)
    }
}

/** The line under a screen's toolbar. */
@Composable
fun HeaderDivider() {
    HorizontalDivider(color = ThemeHost.colorsProvider.current.divider)
}

/** How far a multi-step flow has got, from 0 to 1, as a bar across the screen. */
@Composable
fun StepProgressBar(progress: Float, modifier: Modifier = Modifier.fillMaxWidth()) {
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = ThemeHost.colorsProvider.current.primary,
        trackColor = ThemeHost.colorsProvider.current.divider,
    )
}

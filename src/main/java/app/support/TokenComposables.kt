/*
 * Holds two composables: a container bordered in the theme's divider color, and an effect that
 * passes a view model to CollectStateSuspend.
 */
package app.support

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.state.CollectStateSuspend
import compose.foundation.ComposeHelpers
import dashboard.DashboardViewModel
import graphics.BorderStyle
import theme.CustomTheme

@Composable
fun drawTokenBackground(designTokens: CustomTheme) {
    // The border is 1.dp wide and uses the shared default shape.
    ComposeHelpers.layoutContainer(
        d_2.c(d_2.d(Modifier, 1.dp), 1.0f)
            .withBorder(1.dp, BorderStyle.colorOf(designTokens.colors.divider), BorderStyle.defaultShape),
    )
}

@Composable
fun scrollToTopEffect(lazyListState: DashboardViewModel, onTop: (Boolean) -> Unit) {
    // Keyed on the view model, so the coroutine restarts when a different instance is passed and
    // is cancelled when this leaves composition.
    LaunchedEffect(lazyListState) {
        CollectStateSuspend(lazyListState, onTop)
    }
}

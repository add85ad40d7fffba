/*
 * Provides slot content for inputs and refresh boxes as lambdas with a RowScope or BoxScope
 * receiver. Each call returns a new lambda that captures its arguments, and the lambda does its
 * work only when composed inside the matching scope. Both lambdas read their colors from ThemeHost
 * when they compose, so a theme change is picked up on recomposition. The password toggle draws an
 * icon that changes with the visibility flag and reports clicks through the callback. The refresh
 * indicator is pinned to the top center through the BoxScope align modifier.
 */
package app.textfield.format

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.ui.theme.AppPalette
import app.ui.theme.ThemeHost
import designsystem.SIcon

/**
 * Trailing content of a password input: an eye icon that calls [onToggle] when clicked.
 */
fun passwordVisibilityToggle(
    onToggle: () -> Unit,
    isPasswordVisible: Boolean,
): @Composable RowScope.() -> Unit = {
    // Drawable resource ids of the visible and hidden eye icons
    val dsIconId = ResourceId(if (isPasswordVisible) 2131231111 else 2131231112)

    val source = remember {
        // Remembered without keys, so the same interaction source lasts across recompositions.
        // Together with indication = null, clicks on the icon show no ripple.
        MutableInteractionSource()
    }

    SIcon(
        uiModel = dsIconId,
        modifier = Modifier
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onToggle,
            )
            .padding(start = 8.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
            .testTag(if (isPasswordVisible) "password_unsafe_eye" else "password_secure_eye"),
        tint = ThemeHost.colorsProvider.current.onBackground,
    )
}

/**
 * Indicator content of a pull-to-refresh box, aligned to the top center of the box.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun pullToRefreshIndicator(
    state: PullToRefreshState,
    isRefreshing: Boolean,
): @Composable BoxScope.() -> Unit = {
    PullToRefreshDefaults.Indicator(
        state = state,
        isRefreshing = isRefreshing,
        modifier = Modifier.align(Alignment.TopCenter),
        containerColor = ThemeHost.colorsProvider.current.background,
        color = AppPalette.primary,
    )
}

package app.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.LocalAppColors

/**
 * Takes the row's leftover width, so what follows sits at the end edge; [fill] as in
 * Modifier.weight (false lets the space shrink to nothing when the row has none left).
 */
@Composable
fun RowScope.FlexibleSpacer(fill: Boolean) {
    Spacer(Modifier.weight(1f, fill))
}

/** The drawable [iconRes] as a decorative icon (no content description) in the theme's tint. */
@Composable
fun ResourceIcon(iconRes: Int, modifier: Modifier = Modifier) {
    Icon(painterResource(iconRes), null, modifier, LocalAppColors.current.tint)
}

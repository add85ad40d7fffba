package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.icon.DrawableIcon

/** [icon]'s drawable as a decorative icon in its own colours. */
@Composable
fun AppIcon(icon: DrawableIcon, modifier: Modifier = Modifier) {
    AppImage(painter = androidx.compose.ui.res.painterResource(icon.resId), modifier = modifier)
}

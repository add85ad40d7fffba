package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An icon source drawn as is ([IconComponents.renderIcon]), under the name the status and support rows call it by. */
@Composable
fun ImageIcon(icon: CurrencyUiModel, modifier: Modifier = Modifier) = IconComponents.renderIcon(icon, modifier)

/** The drawable [resId] as an icon in [tint] (the banners' close mark). */
@Composable
fun DrawableIcon(resId: Int, modifier: Modifier = Modifier, tint: androidx.compose.ui.graphics.Color) =
    androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(resId), null, modifier, tint)

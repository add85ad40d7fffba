package app.support

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.state5.RateAndBalance
import app.wallet.overview.ChangeColor

/*
 * The wallet card composables' call forms of the design pieces they use.
 */

/** The coin's picture ([model]) in [modifier]. */
@Composable
fun AppImage(model: StateScreenKt, modifier: Modifier) = AppImage(image = model, modifier = modifier)

/** The drawable [iconRes] in [tint]. */
@Composable
fun Icon(iconRes: Int, tint: Color, modifier: Modifier = Modifier) =
    Icon(painterResource(iconRes), contentDescription = null, modifier = modifier, tint = tint)

/** Whether the coin is trade-only (the label next to its name). */
val RateAndBalance.elbeTraVisible: Boolean
    get() = isElbeTraVisible

/** The 24 h change's direction: up (green), down (red), none (grey). */
val RateAndBalance.trend: ChangeColor
    get() = changeColor

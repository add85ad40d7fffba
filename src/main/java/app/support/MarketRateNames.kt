package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.kyc2.Rate
import app.ui.theme.AppPalette
import ui.widgets.PnlTrend

// A market rate's parts under the names the market rows read them by.

/** The rate's currency icon. */
val Rate.icon: StateScreenKt get() = iconSource

/** The direction of the rate's change, from the sign of [Rate.changeValue] (zero has its own). */
val Rate.trend: PnlTrend
    get() = when {
        changeValue > 0 -> PnlTrend.POSITIVE
        changeValue < 0 -> PnlTrend.NEGATIVE
        else -> PnlTrend.ZERO
    }

/** The colour of a change in [trend]: rise, fall or none. */
fun trendColor(trend: PnlTrend): Color = when (trend) {
    PnlTrend.POSITIVE -> AppPalette.positive
    PnlTrend.NEGATIVE -> AppPalette.negative
    PnlTrend.ZERO -> AppPalette.neutral
}

/** The painter of a currency icon. */
@Composable
fun rememberAssetPainter(icon: StateScreenKt): Painter = icon.painter()

package app.support

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.state5.RateAndBalance
import app.ui.theme.AppColors

/*
 * The wallet header's (WalletComposables.kt AssetCard's) balance chart.
 */

/** The balance chart's points: the header carries none of its own (the wallet's chart row draws the history). */
val RateAndBalance.chart: List<Double> get() = emptyList()

/** The balance's line over [points] (oldest first), fitted to the box; nothing for fewer than two points. */
@Composable
fun BalanceChart(modifier: Modifier, points: List<Double>) {
    Canvas(modifier = modifier.height(56.dp)) {
        if (points.size < 2) return@Canvas
        val min = points.min()
        val span = (points.max() - min).takeIf { it > 0.0 } ?: 1.0
        val path = Path()
        points.forEachIndexed { index, value ->
            val point = Offset(size.width * index / (points.size - 1), size.height * (1f - ((value - min) / span).toFloat()))
            if (index == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
        }
        drawPath(path, AppColors.blue1, style = Stroke(width = 2.dp.toPx()))
    }
}

package chart

import app.ui.label.ChartConfig
import app.ui.label.ChartDashTileConfig
import app.ui.label.ChartEndingCircleConfig
import app.ui.label.GradientConfig
import com.jalronex.core_ui.views.chart.LineChart

/**
 * Sets up a price chart's look: its paddings and line colour ([ChartConfig]), the marker of its
 * last point, the dashed line at a touched point, the fill below the line, and who is told when a
 * point is touched.
 */
class ChartRenderer {

    fun render(
        chart: LineChart,
        config: ChartConfig,
        circleConfig: ChartEndingCircleConfig,
        dashConfig: ChartDashTileConfig,
        gradientConfig: GradientConfig,
        onHighlight: (Boolean, Int?) -> Unit,
    ) = configure(chart, config, circleConfig, dashConfig, gradientConfig, onHighlight)

    /** Draws [items] (the chart's numeric points, oldest first) on [view]; [minorUnit] is the currency's decimals. */
    @Suppress("UNUSED_PARAMETER")
    fun render(view: LineChart, items: List<Any>, minorUnit: Int) {
        view.setPoints(items.filterIsInstance<Number>())
        view.invalidate()
    }

    companion object {
        /**
         * The setup behind [render], also the wallet card's call form: the marker, dash, fill and
         * touch listener may be absent (the view keeps none of them then).
         */
        fun configure(
            view: LineChart,
            config: ChartConfig,
            endingCircleConfig: ChartEndingCircleConfig?,
            dashTileConfig: ChartDashTileConfig?,
            gradientConfig: GradientConfig?,
            onHighlight: ((Boolean, Int?) -> Unit)?,
        ) {
            view.setPadding(
                config.paddingStart.toInt(),
                config.paddingTop.toInt(),
                config.paddingEnd.toInt(),
                config.paddingBottom.toInt(),
            )
            view.lineColor = config.primaryColor
            view.chartEndingCircleConfig = endingCircleConfig
            view.chartDashTileConfig = dashTileConfig
            view.gradientConfig = gradientConfig
            view.onHighlight = onHighlight
            view.invalidate()
        }
    }
}

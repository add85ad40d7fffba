/*
 * Turns a list of numbers into a smooth chart line inside bounds. updateBounds insets the given
 * bounds into contentBounds and refreshes the gradient shader. buildPath maps each value to a y
 * through valueToY, joins evenly spaced points with curves and copies a leading share of the line
 * into a second path. nearestPointIndex finds the point closest to a touch x.
 */
package ui.chart

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import app.support.DensityUtils
import app.support2.ChartDrawable
import app.ui.label.ChartConfig
import app.ui.label.ChartDashTileConfig
import app.ui.label.ChartEndingCircleConfig
import app.ui.label.GradientConfig
import kotlin.math.abs

class LineChart2 internal constructor() : ChartDrawable() {
    var bounds = RectF()
    val contentBounds = RectF()

    var minValue = 0.0
    var maxValue = 0.0

    var gradientColors: GradientConfig? = null
    var values = emptyList<Number>()
    val points = ArrayList<DataPoint>()


    var padding = ChartConfig()
    var lineStyle = ChartEndingCircleConfig()
    var gradientStyle: ChartDashTileConfig? = null

    var filled = false

    val linePath = Path()
    val fillPath = Path()

    private val linePathMeasure = PathMeasure()

    private val segmentPath = Path()


    private val strokeWidth = DensityUtils.dpToPx(2)
    private var lastX = 0f
    private var lastY = 0f
    private var dashOffset = 0f
    var progress = 0f

    private val dashPath = Path()
    private val dashPathMeasure = PathMeasure()

    private val linePaint = Paint().apply {
        strokeWidth = this@LineChart2.strokeWidth
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    private val pointPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val dotPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val gradientPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * Maps a value linearly from minValue..maxValue onto contentBounds bottom..top. With min 0,
     * max 100, bottom 110 and height 100, value 25 gives 85. A value equal to minValue returns
     * bottom directly.
     */
    fun valueToY(value: Double): Float {
        val offset = value - minValue
        if (offset == 0.0) return contentBounds.bottom
        val normalized = offset / (maxValue - minValue)
        return contentBounds.run { bottom - (normalized * height()).toFloat() }
    }

    /**
     * Scans points for the smallest distance to tx, and a tie keeps the earlier point because only
     * a strictly smaller difference replaces it. Returns null when points is empty; indexOf gives
     * the first element equal to the chosen one.
     */
    fun nearestPointIndex(tx: Float): Int? {
        if (points.isEmpty()) {
            return null
        }
        val iterator = points.iterator()
        if (!iterator.hasNext()) {
            return null
        }
        var bestElement = iterator.next()
        if (iterator.hasNext()) {
            var minDiff = abs(bestElement.x - tx)
            do {
                val e = iterator.next()
                val diff = abs(e.x - tx)
                if (minDiff.compareTo(diff) > 0) {
                    bestElement = e
                    minDiff = diff
                }
            } while (iterator.hasNext())
        }
        return points.indexOf(bestElement)
    }

    /**
     * The gradient runs from startColor at y = bounds height to endColor at y = 0 and is clamped
     * beyond that. Without gradientColors the existing shader stays.
     */
    fun updateShader() {
        val colors = gradientColors ?: return
        val shader = LinearGradient(
            0f, bounds.height(), 0f, 0f,
            colors.startColor, colors.endColor, Shader.TileMode.CLAMP
        )
        gradientPaint.shader = shader
    }

    fun buildPath(mainLinePath: Path, dashPath: Path, pathMeasure: PathMeasure, scale: Float, lastPoint: DataPoint?) {
        mainLinePath.reset()
        dashPath.reset()
        val values = values
        val bounds = contentBounds

        mainLinePath.moveTo(bounds.left, valueToY(values.first().toDouble()))

        // Points are evenly spaced: 4 values over width 300 give steps of 100. Each curve's
        // control points sit 50 in from its ends at the end points' heights, so the line is level
        // at every point.
        val width = bounds.width() / (values.size - 1)
        val halfWidth = width / 2f
        val left = bounds.left

        for (i in 0 until values.size - 1) {
            val startX = i * width + left
            val endX = (i + 1) * width + left
            mainLinePath.cubicTo(startX + halfWidth, valueToY(values[i].toDouble()), endX - halfWidth, valueToY(values[i + 1].toDouble()), endX, valueToY(values[i + 1].toDouble()))
            // Stops adding curves once a segment ends exactly at lastPoint's x; lastX and lastY
            // below still use the final value.
            if (lastPoint != null && lastPoint.x == endX) break
        }

        lastX = width * (values.size - 1) + left
        lastY = valueToY(values.last().toDouble())

        pathMeasure.setPath(mainLinePath, false)
        // scale is a percentage of the line length: 50 copies the first half into dashPath,
        // starting with a moveTo.
        pathMeasure.getSegment(0f, pathMeasure.length / 100 * scale, dashPath, true)
    }


    fun updateBounds(bounds: RectF) {
        this.bounds = bounds

        val halfStroke = strokeWidth / 2
        val circleRadius = if (lineStyle.visible) lineStyle.circleRadius else 0f
        // The extra vertical inset keeps the stroke, or the ending circle when it is visible,
        // inside the bounds.
        val padding = maxOf(halfStroke, circleRadius)

        contentBounds.set(
            bounds.left + this.padding.paddingStart,
            bounds.top + this.padding.paddingTop + padding,
            bounds.right - this.padding.paddingEnd,
            bounds.bottom - this.padding.paddingBottom - padding
        )

        updateShader()
    }

}

package com.jalronex.core_ui.views.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.ui.label.ChartDashTileConfig
import app.ui.label.ChartEndingCircleConfig
import app.ui.label.GradientConfig
import kotlin.math.abs

/**
 * The price line of the trading and wallet-card screens. Its points are spread evenly across the
 * width and scaled between their lowest and highest value; the line is drawn up to
 * [chartAnimation]'s progress, filled below with [gradientConfig], its last point marked with
 * [chartEndingCircleConfig], and a touched point marked with a dashed line ([chartDashTileConfig]).
 */
class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** How much of the line is drawn, 0 to 1 (the appear animation drives it). */
    class ChartAnimation {
        var progress: Float = 1f
    }

    /** The touched point: set while the finger is on the chart. */
    inner class Highlighter {
        var isHighlighting: Boolean = false
        var highlightX: Float = 0f

        /** The index of the point nearest to [x], or null while the chart has no points. */
        fun indexAt(x: Float): Int? =
            points.indices.minByOrNull { abs(pointX(it) - x) }
    }

    val chartAnimation = ChartAnimation()
    val highlighter = Highlighter()

    /** Told whether a point is highlighted and which one, when the highlight moves. */
    var onHighlight: ((Boolean, Int?) -> Unit)? = null

    var chartEndingCircleConfig: ChartEndingCircleConfig? = null
    var chartDashTileConfig: ChartDashTileConfig? = null
    var gradientConfig: GradientConfig? = null

    /** The line's colour when no ending-circle colours are set. */
    var lineColor: Int = 0xFF000000.toInt()

    private var points: List<Double> = emptyList()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** Replaces the chart's values and redraws it. */
    fun setPoints(points: List<Number>) {
        this.points = points.map { it.toDouble() }
        invalidate()
    }

    private fun pointX(index: Int): Float =
        if (points.size < 2) width / 2f else paddingLeft + index * (width - paddingLeft - paddingRight) / (points.size - 1f)

    private fun pointY(value: Double): Float {
        val min = points.minOrNull() ?: 0.0
        val max = points.maxOrNull() ?: 0.0
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // A flat line (all values equal) is drawn across the middle.
        if (max == min) return (top + bottom) / 2f
        return (bottom - (value - min) / (max - min) * (bottom - top)).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.isEmpty()) return
        val drawn = maxOf(1, (points.size * chartAnimation.progress.coerceIn(0f, 1f)).toInt())
        val line = Path()
        for (i in 0 until drawn) {
            val x = pointX(i)
            val y = pointY(points[i])
            if (i == 0) line.moveTo(x, y) else line.lineTo(x, y)
        }
        gradientConfig?.let { gradient ->
            val fill = Path(line)
            fill.lineTo(pointX(drawn - 1), height.toFloat())
            fill.lineTo(pointX(0), height.toFloat())
            fill.close()
            fillPaint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), gradient.startColor, gradient.endColor, Shader.TileMode.CLAMP)
            canvas.drawPath(fill, fillPaint)
        }
        val circle = chartEndingCircleConfig
        linePaint.color = circle?.primaryColor ?: lineColor
        canvas.drawPath(line, linePaint)
        if (circle != null && circle.visible && drawn == points.size) {
            circlePaint.color = circle.secondaryColor
            canvas.drawCircle(pointX(points.lastIndex), pointY(points.last()), circle.circleRadius, circlePaint)
        }
        val dash = chartDashTileConfig
        if (highlighter.isHighlighting && dash != null) {
            dashPaint.color = dash.color
            dashPaint.strokeWidth = dash.strokeWidth
            dashPaint.pathEffect = DashPathEffect(floatArrayOf(dash.dashLength, dash.dashSpace), 0f)
            canvas.drawLine(highlighter.highlightX, 0f, highlighter.highlightX, height.toFloat(), dashPaint)
        }
    }
}

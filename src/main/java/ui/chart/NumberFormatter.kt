/*
 * Sets up a 10 sp antialiased text paint with a reusable bounds rectangle. It also provides
 * formatValue, which rounds a double to four significant digits and prints it without exponent
 * notation.
 */
package ui.chart

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.TypedValue
import app.support.DensityUtils
import app.support2.ChartDrawable
import app.font.TypefaceLoader
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

class NumberFormatter(context: Context) : ChartDrawable() {

    var minValue = 0.0
    var maxValue = 0.0
    val bounds = RectF()
    val textBounds: Rect
    val textPaint: TextPaint

    init {
        val textColor = context.getColor(2131100532)
        val font = TypefaceLoader.getFont(context, 2131296265)
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 10f, Resources.getSystem().displayMetrics
        )
        // results unused
        DensityUtils.dpToPx(0)
        DensityUtils.dpToPx(32)
        DensityUtils.dpToPx(16)
        DensityUtils.dpToPx(32)
        textBounds = Rect()
        textPaint = TextPaint().apply {
            color = textColor
            typeface = font
            textSize = size
            isAntiAlias = true
        }
    }

    companion object {

        val minHeight = DensityUtils.dpToPx(50)

        @JvmStatic
        fun formatValue(v: Double): String {
            val d = when {
                v == 0.0 -> BigDecimal.ZERO
                else -> {
                    val sign = if (v > 0) 1 else -1
                    val absValue = abs(v)
                    // magnitude is the power of ten of the leading digit: 0.012345 gives -2, so
                    // dividing by 0.01 gives 1.2345.
                    val magnitude = floor(log10(absValue)).toInt()
                    val scale = BigDecimal.valueOf(10.0.pow(magnitude.toDouble()))
                    // Three decimals after the single leading digit keep four significant digits:
                    // 1.2345 rounds HALF_UP to 1.235, and scaling back gives 0.01235, while
                    // 12345.678 becomes 12350. A zero result gets scale 0; otherwise stripping
                    // trailing zeros can leave a negative scale such as 1.235E+4.
                    BigDecimal.valueOf(absValue).divide(scale, MathContext.DECIMAL128).setScale(3, RoundingMode.HALF_UP)
                        .multiply(scale)
                        .multiply(BigDecimal.valueOf(sign.toLong())).let { bd ->
                            if (bd.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else bd.stripTrailingZeros()
                        }
                }
            }

            return try {
                val bd = BigDecimal.valueOf(d.toLong())
                // BigDecimal equality also compares scale, so only values stored with scale 0 take
                // the Long branch. toPlainString prints the rest, for example 1.235E+4 as 12350.
                if (bd == d) {
                    d.toLong().toString()
                } else {
                    d.toPlainString()
                }
            } catch (_: ArithmeticException) {
                d.toPlainString()
            }
        }
    }

}

package app.support

// Library code that R8 merged into SellScreenUtils.kt (no project caller): kept verbatim, out of the build.


/**
 * Builds the text metrics parameters of the view.
 * Below API 28 they are derived from the view's paint, line breaking and text direction.
 */
fun textMetricsParamsOf(view: AppCompatTextView): TextMetricsParams {
    // From API 28 the platform helper supplies the parameters; below that they are assembled by
    // hand from the view.
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 28) {
        return TextMetricsParams(TextApi28Helper.textMetricsParams(view))
    }
    // The paint is copied, so later changes to the view's paint do not alter the returned
    // parameters.
    val paint = TextPaint(view.paint)
    var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
    val breakStrategy = view.breakStrategy
    val hyphenationFrequency = view.hyphenationFrequency
    // Password fields are always measured left to right, whatever the locale or view direction.
    if (view.transformationMethod is PasswordTransformationMethod) {
        heuristic = TextDirectionHeuristics.LTR
    } else if (sdkInt >= 28 && (view.inputType and 0xf) == 3) {
        // Phone input follows the direction of the locale's digits.
        val directionality = Character.getDirectionality(
            TextApi28Helper.digitStrings(DecimalFormatSymbols.getInstance(view.textLocale))[0].codePointAt(0)
        )
        heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
            directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        ) {
            TextDirectionHeuristics.LTR
        } else {
            TextDirectionHeuristics.RTL
        }
    } else {
        // Layout direction 1 is RTL and matters only in the fallback branch, where it switches the
        // default to first-strong RTL.
        val layoutRtl = view.layoutDirection == 1
        when (view.textDirection) {
            2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
            3 -> heuristic = TextDirectionHeuristics.LTR
            4 -> heuristic = TextDirectionHeuristics.RTL
            5 -> heuristic = TextDirectionHeuristics.LOCALE
            // This value keeps the first-strong LTR default set above.
            6 -> {}
            7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
            else -> if (layoutRtl) {
                heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
            }
        }
    }
    return TextMetricsParams(paint, heuristic, breakStrategy, hyphenationFrequency)
}

/**
 * Sets the first baseline of the text to the given distance from the top.
 * @param height the baseline distance
 */
fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
    checkNonNegative(height)
    if (Build.VERSION.SDK_INT >= 28) {
        TextApi28Helper.setFirstBaselineToTopHeight(view, height)
        return
    }
    val fontMetrics = view.paint.fontMetricsInt
    val top =
        if (view.includeFontPadding) fontMetrics.top
        else fontMetrics.ascent
    // Font top and ascent are negative, so height + top is the padding still needed above them.
    // With top = -20 and height 32 the top padding becomes 12; a height of 20 or less leaves the
    // padding unchanged rather than shrinking it.
    if (height > Math.abs(top)) {
        view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
    }
}

/**
 * Sets the last baseline of the text to the given distance from the bottom.
 * @param height the baseline distance
 */
fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
    checkNonNegative(height)
    val fontMetrics = view.paint.fontMetricsInt
    val bottom =
        if (view.includeFontPadding) fontMetrics.bottom
        else fontMetrics.descent
    if (height > Math.abs(bottom)) {
        // Descent and bottom are positive, so height - bottom is the padding still needed below
        // them. With bottom = 6 and height 16 the bottom padding becomes 10; a height of 6 or less
        // leaves the padding unchanged.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
    }
}

/**
 * Sets the line height of the text in pixels.
 * @param height the line height
 */
fun setLineHeightPx(view: TextView, height: Int) {
    checkNonNegative(height)
    val fontHeight = view.paint.getFontMetricsInt(null)
    if (height != fontHeight) {
        // The difference is applied as extra spacing with a multiplier of 1, so it can be
        // negative. With a font height of 19 and a height of 24, 5 px are added per line; an equal
        // height leaves the spacing untouched.
        view.setLineSpacing((height - fontHeight).toFloat(), 1.0f)
    }
}

/**
 * Unwraps a wrapped action mode callback.
 * @param callback the action mode callback
 * @return the unwrapped callback
 */
fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
    // Anything that is not a wrapper, including null, is returned unchanged, so this is safe to
    // call on an unwrapped callback.
    return if (callback is SelectionCallbackWrapper) callback.wrappedCallback else callback
}

/**
 * Wraps the callback for the given view on API 27 and lower, unless it is null or already wrapped.
 * @param callback the action mode callback, or `null`
 * @param view the text view
 * @return the wrapped action mode callback
 */
fun wrapCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
    // Null callbacks are passed through and wrapped ones are not wrapped again, so a callback is
    // wrapped at most once. From API 28 the callback is always returned as given.
    return if (Build.VERSION.SDK_INT <= 27 && callback !is SelectionCallbackWrapper && callback != null) {
        SelectionCallbackWrapper(callback, view)
    } else {
        callback
    }
}

import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.compat.TextApi28Helper
import app.selection.SelectionCallbackWrapper
import app.text.TextMetricsParams

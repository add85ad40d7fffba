package app.support

import android.graphics.Paint
import android.text.Layout
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import component.state.CardDesignState
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * Modifiers from the card style are applied before the caller's modifier, so the caller's modifier
 * acts after the style's own.
 */
@Composable
fun ItemText(
    item: CardDesignState,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    val style = item.style
    Text(
        text = text,
        modifier = style.modifier.then(modifier),
        overflow = style.overflow,
        softWrap = style.softWrap,
        maxLines = style.maxLines,
        onTextLayout = style.onTextLayout,
        style = style.textStyle ?: LocalTextStyle.current,
    )
}

/**
 * Gives null for a null class and for classes with no qualified name, such as local or anonymous
 * ones.
 */
fun qualifiedNameOf(kClass: KClass<*>?): String? = kClass?.qualifiedName

/**
 * Return the left padding needed so the ellipsis of a clipped left-to-right line stays visible.
 *
 * @param layout [Layout] the layout that needs ellipsis.
 * @param line Line number that needs ellipsis.
 * @param demoTextPaint [Paint] used to measure the ellipsis character.
 */
fun ellipsisOffsetLeft(layout: Layout, line: Int, demoTextPaint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    // Only ellipsized left-to-right lines that start left of the layout's edge (negative line
    // left) get padding; every other line gets 0.
    return if (layout.getEllipsisCount(line) > 0 &&
        layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
        lineLeft < 0
    ) {
        val lineStart = layout.getLineStart(line)
        // Width of the kept text before the ellipsis, measured from the line's left. Example: line
        // left -40, ellipsis start at x 100 gives 140.
        val fullTextLeft = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
        val ellipsizedWidth = demoTextPaint.measureText("…") + fullTextLeft
        val leftMostPosition: Float = when (layout.getParagraphAlignment(line)) {
            Layout.Alignment.ALIGN_CENTER -> (layout.width - ellipsizedWidth) / 2F

            else -> layout.width - ellipsizedWidth
        }
        // Example: width 200, kept text 140, ellipsis 10, line left -40 gives 200 - 150 + 40 = 90
        // (centered: 25 + 40 = 65).
        leftMostPosition + abs(lineLeft)
    } else 0.0f
}

/**
 * Return the right padding needed so the ellipsis of a clipped right-to-left line stays visible.
 *
 * @param layout [Layout] the layout that needs ellipsis.
 * @param line Line number that needs ellipsis.
 * @param demoTextPaint [Paint] used to measure the ellipsis character.
 */
fun ellipsisOffsetRight(layout: Layout, line: Int, demoTextPaint: Paint): Float {
    // Only ellipsized right-to-left lines whose right edge passes the layout width are offset;
    // every other line gets 0.
    return if (layout.getEllipsisCount(line) > 0 &&
        layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
        layout.width < layout.getLineRight(line)
    ) {
        val lineStart = layout.getLineStart(line)
        val fullTextLeft = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
        val fullTextRight = layout.getLineRight(line) - fullTextLeft
        val ellipsizedWidth = demoTextPaint.measureText("…") + fullTextRight
        // The result is the overflow past the right edge (width minus line right) minus the free
        // space left beside the kept text and ellipsis (halved when centered).
        val rightMostPosition: Float = when (layout.getParagraphAlignment(line)) {
            Layout.Alignment.ALIGN_CENTER -> (layout.width - layout.getLineRight(line)) -
                (layout.width - ellipsizedWidth) / 2F

            else -> (layout.width - layout.getLineRight(line)) -
                (layout.width - ellipsizedWidth)
        }
        rightMostPosition
    } else 0.0f
}

/** The class-name helpers as the factories call them, by this file's name. */
object TextEllipsisHelpers {
    fun qualifiedNameOf(kClass: KClass<*>?): String? = app.support.qualifiedNameOf(kClass)

    fun qualifiedName(kClass: KClass<*>?): String? = app.support.qualifiedNameOf(kClass)
}

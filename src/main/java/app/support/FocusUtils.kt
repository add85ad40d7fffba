package app.support

import component.state.CardDesignState
import component.ComponentStyle
import component.state.TextLabelState
import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils.actionColor
import com.garvatro.components.ui.utils.extensions.Utils.formBorderColor
import com.garvatro.components.ui.utils.extensions.Utils.inverseColor
import com.garvatro.components.ui.utils.extensions.Utils.toComposeColor
import kotlin.math.abs
import kotlin.math.max

/**
 * Resolves the checkbox colours from the design tokens and passes everything else to
 * CheckboxContent. The form border colour is the unchecked outline, the action colour is the
 * filled box and the inverse colour is the check mark. Style and state come from labelViewItem,
 * and by default so does the CardDesignWrapper label.
 */
@Composable
internal fun CheckboxWithLabel(
    colorTokens: DesignTokens,
    labelViewItem: CardDesignState,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    text: String?,
    labelContent: @Composable () -> Unit = {
        CardDesignWrapper(itemViewState = labelViewItem)
    },
) {
    CheckboxContent(
        checked = checked,
        onCheckedChange = onCheckedChange,
        style = labelViewItem.style,
        state = labelViewItem.state,
        borderColor = colorTokens.formBorderColor().toComposeColor(),
        checkedBoxColor = colorTokens.actionColor().toComposeColor(),
        checkIconColor = colorTokens.inverseColor().toComposeColor(),
        modifier = modifier,
        text = text,
        labelContent = labelContent,
    )
}

/**
 * Draws a checkbox and its label in one vertically centred row. A tap on the row reports the
 * negation of checked, and a tap on the box goes through the Checkbox's own callback, so both
 * reach onCheckedChange. The TextLabel default is used only when a caller omits labelContent.
 */
@Composable
internal fun CheckboxContent(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    style: ComponentStyle,
    state: TextLabelState,
    borderColor: Color,
    checkedBoxColor: Color,
    checkIconColor: Color,
    modifier: Modifier,
    text: String? = null,
    labelContent: @Composable () -> Unit = {
        TextLabel(style = style, state = state)
    },
) {
    Row(
        modifier = modifier
            .clickable { onCheckedChange(!checked) }
            .checkBoxSemantics(text),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // no minimum interactive size around the checkbox
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // The box keeps its natural size, and taps outside it still reach the clickable row.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = checkedBoxColor,
                    uncheckedColor = borderColor,
                    checkmarkColor = checkIconColor,
                ),
            )
        }

        labelContent()
    }
}

/**
 * Tells whether rect1 should beat rect2 as the next focus target from source. rect1 can win only
 * if it overlaps the source's beam and rect2 does not. It then wins if rect2 is not wholly past
 * the source, if the move is horizontal, or if its gap is smaller than rect2's far-edge distance.
 * An unknown direction throws IllegalArgumentException.
 */
fun isBetterCandidate(
    direction: Int,
    source: Rect,
    rect1: Rect,
    rect2: Rect
): Boolean {
    val rect1InSrcBeamMajor: Boolean = isCandidate(direction, source, rect1)
    val rect2InSrcBeamMajor: Boolean = isCandidate(direction, source, rect2)
    // only better when rect1 overlaps the source's beam and rect2 does not
    if (rect2InSrcBeamMajor || !rect1InSrcBeamMajor) {
        return false
    }

    // rect2 not lying fully in the given direction of the source
    val rect2InDirection = when (direction) {
        View.FOCUS_LEFT -> source.left >= rect2.right
        View.FOCUS_UP -> source.top >= rect2.bottom
        View.FOCUS_RIGHT -> source.right <= rect2.left
        View.FOCUS_DOWN -> source.bottom <= rect2.top
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    // A rect2 that overlaps or reaches behind the source's leading edge cannot beat an in-beam
    // rect1.
    if (!rect2InDirection) {
        return true
    }

    // for horizontal directions, being in the beam always wins
    if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
        return true
    }

    // distance from the source to the far edge of rect2
    val rect2FarEdgeDistance: Int = when (direction) {
        View.FOCUS_UP -> source.top - rect2.top
        View.FOCUS_DOWN -> rect2.bottom - source.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    // Example for FOCUS_DOWN with source.bottom = 100: rect1.top = 150 gives a gap of 50. If rect2
    // spans 110..140, the distance is 40 and rect1 loses. If rect2 spans 110..200, the distance is
    // 100 and rect1 wins. The max(1, ...) lets a touching rect1 beat a zero-height rect2 lying on
    // source.bottom.
    return getEdgeGap(direction, source, rect1) < max(1, rect2FarEdgeDistance)
}

fun isCandidate(direction: Int, source: Rect, rect: Rect): Boolean {
    // whether rect overlaps the source's beam in the given direction
    return when (direction) {
        // The comparisons are strict, so rects that only touch the beam's edge do not count as
        // overlapping.
        View.FOCUS_LEFT, View.FOCUS_RIGHT -> rect.bottom > source.top && rect.top < source.bottom
        // Example: a source spanning x 0..50 and a rect spanning 40..90 overlap, but a rect
        // starting at x 50 does not.
        View.FOCUS_UP, View.FOCUS_DOWN -> rect.right > source.left && rect.left < source.right
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Instantiates modelClass by reflection through the no-argument constructor that the class itself
 * declares, which must be public. A missing or non-public constructor, or an instantiation or
 * access failure, becomes a RuntimeException naming the class.
 */
fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
    val constructor = try {
        modelClass.getDeclaredConstructor()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
    if (!java.lang.reflect.Modifier.isPublic(constructor.modifiers)) {
        throw RuntimeException("Cannot create an instance of $modelClass")
    }
    return try {
        constructor.newInstance()!!
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/**
 * Example for FOCUS_RIGHT with source spanning x 0..100: rect 50..150 is beyond. Rect 0..150 is
 * not, because its left edge is not past 0. Rect 20..80 is not, because it ends before 100.
 */
fun isBeyond(
    direction: Int,
    source: Rect,
    rect: Rect
): Boolean {
    return when (direction) {
        View.FOCUS_LEFT -> (source.right > rect.right || source.left >= rect.right) && source.left > rect.left
        View.FOCUS_UP -> (source.bottom > rect.bottom || source.top >= rect.bottom) && source.top > rect.top
        View.FOCUS_RIGHT -> (source.left < rect.left || source.right <= rect.left) && source.right < rect.right
        View.FOCUS_DOWN -> (source.top < rect.top || source.bottom <= rect.top) && source.bottom < rect.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Measures the gap from the source's leading edge to rect's facing edge. Overlap gives a negative
 * value, which is clamped to 0: for FOCUS_DOWN, source.bottom 100 and rect.top 90 give -10,
 * returned as 0.
 */
fun getEdgeGap(
    direction: Int,
    source: Rect,
    rect: Rect
): Int {
    return when (direction) {
        View.FOCUS_LEFT -> source.left - rect.right
        View.FOCUS_RIGHT -> rect.left - source.right
        View.FOCUS_UP -> source.top - rect.bottom
        View.FOCUS_DOWN -> rect.top - source.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }.coerceAtLeast(0)
}

/**
 * Measures the offset between centres across the direction of travel. Centres use integer halves,
 * so source top 0 height 100 has centre 50, and rect top 30 height 41 also has centre 50, giving
 * 0.
 */
fun getCenterDistance(
    direction: Int,
    source: Rect,
    rect: Rect
): Int {
    return when (direction) {
        View.FOCUS_LEFT, View.FOCUS_RIGHT ->
            abs(source.top + source.height() / 2 - (rect.top + rect.height() / 2))
        View.FOCUS_UP, View.FOCUS_DOWN ->
            abs(source.left + source.width() / 2 - (rect.left + rect.width() / 2))
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/*
 * Wraps a single autofill hint in an AndroidContentType and unwraps hints back into an array,
 * draws one selection handle sized to the text line under its offset, tests whether a handle lies
 * inside the visible field bounds, and maps TypeVariance to ProtoVariance. The handle composable
 * reads selection and layout from FieldSelectionManager on each composition, but keeps its
 * observer, offset provider and pointer handler while side and manager stay the same.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import descriptors.TypeVariance
import fieldselection.FieldSelectionManager
import fieldselection.HandleDragObserver
import fieldselection.HandleOffsetProvider
import gestures.HandleDragHandler
import kotlin.NoWhenBranchMatchedException
import protometa.ProtoVariance
import textlayout.ParagraphLookup
import textlayout.TextRanges
import textstyle.ResolvedDirection

fun createAutofillTypes(hint: String): AndroidContentType {
    return AndroidContentType(setOf(hint))
}

/**
 * The cast throws ClassCastException for any ContentType that is not an AndroidContentType.
 */
fun ContentType.toAutofillTypeArray(): Array<String> {
    return (this as AndroidContentType).contentHints.toTypedArray()
}

@Composable
fun selectionHandleContent(
    isStartHandle: Boolean,
    direction: ResolvedDirection,
    manager: FieldSelectionManager
) {
    val observer = remember(isStartHandle, manager) { HandleDragObserver(manager, isStartHandle) }
    val offsetProvider = remember(isStartHandle, manager) { HandleOffsetProvider(manager, isStartHandle) }

    val handlesCrossed = TextRanges.isReversed(manager.value.selection)

    // The selection packs start in the high 32 bits and end in the low 32 bits.
    val offset = (if (isStartHandle) manager.value.selection shr 32 else manager.value.selection and 0xffffffffL).toInt()

    // Height stays 0 when there is no layout, the offset is negative, the text is empty or the
    // offset lies past the chosen line's end.
    var lineHeight = 0f
    val layoutResult = manager.fieldState?.layoutResult
    if (layoutResult != null) {
        val result = layoutResult.value
        if (offset >= 0) {
            val layoutInput = result.layoutInput
            val multiParagraph = result.multiParagraph
            if (layoutInput.text.plainText.length != 0) {
                val line = minOf(
                    multiParagraph.lineForOffset(offset),
                    minOf(multiParagraph.lineCount - 1, multiParagraph.maxLineCount - 1)
                )
                if (offset <= multiParagraph.lineEnd(line, false)) {
                    multiParagraph.checkLineIndex(line)
                    val paragraphs = multiParagraph.paragraphs
                    val info = paragraphs[ParagraphLookup.findParagraphByLine(line, paragraphs)]
                    val paragraph = info.paragraph
                    val localLine = line - info.startLine
                    val layout = paragraph.layout
                    lineHeight = layout.lineBottom(localLine) - layout.lineTop(localLine)
                }
            }
        }
    }

    val dragHandler: PointerInputEventHandler = remember(observer) { HandleDragHandler(2, observer) }

    SelectionHandle(
        offsetProvider,
        isStartHandle,
        direction,
        handlesCrossed,
        0L,
        lineHeight,
        Modifier.pointerInput(observer, dragHandler)
    )
}

fun FieldSelectionManager.isPositionInBounds(isStartHandle: Boolean): Boolean {
    val coordinates = fieldState?.layoutCoordinates ?: return false
    val bounds = visibleBounds(coordinates)
    val handlePosition = getHandlePosition(isStartHandle)
    // X float bits sit in the high 32 bits and y in the low 32; all four edges count as inside.
    val x = Float.fromBits((handlePosition shr 32).toInt())
    if (bounds.left <= x && x <= bounds.right) {
        val y = Float.fromBits((handlePosition and 0xffffffffL).toInt())
        if (bounds.top <= y && y <= bounds.bottom) {
            return true
        }
    }
    return false
}

/**
 * Maps by declaration position only, so reordering TypeVariance constants changes the result;
 * ordinals beyond 2 throw.
 */
fun TypeVariance.toProtoVariance(): ProtoVariance =
    when (ordinal) {
        0 -> ProtoVariance.INV
        1 -> ProtoVariance.IN
        2 -> ProtoVariance.OUT
        else -> throw NoWhenBranchMatchedException()
    }

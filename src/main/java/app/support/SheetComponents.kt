/*
 * A bottom sheet that slides up over a dimmed backdrop and can be closed by a backdrop tap, the
 * back key, a drag, or its own content through SheetContext. Each of these routes only sets one
 * shared closeTriggered flag, which is handed to dragToClose together with an onTrigger callback
 * that calls onClose. The animated progress drives both the sheet's slide offset and the
 * backdrop's dimming. SheetComponents forwards to the top-level function.
 */
package app.support

import androidx.compose.runtime.MutableState
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
internal fun ClosableSheet(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    isSystemBackEnable: Boolean = true,
    content: @Composable (SheetContext) -> Unit,
) {

    // Drag-driven visibility factor: onOffsetChange sets it to 1 minus offset over sheet height,
    // so a 150 px drag on a 600 px sheet gives 0.75.
    val sheetVisibilityAlpha = remember { mutableFloatStateOf(1f) }
    // Starts at 0 so the first frame draws the sheet hidden; the LaunchedEffect then sets it to 1,
    // which starts the slide-in.
    val sheetVisibilityProgress = remember { mutableFloatStateOf(0f) }
    // Stays 0 until the first layout pass, so the slide offset is 0 before the sheet has been
    // measured.
    val sheetHeight = remember { mutableIntStateOf(0) }
    // One flag shared by the backdrop tap, the back handler, SheetContext and dragToClose.
    val closeTriggered = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        sheetVisibilityProgress.floatValue = 1f
    }

    // Eases from 0 toward 1 after the effect sets the target; the backdrop's alpha is the drag
    // factor times 0.3 times this progress.
    val animatedSheetVisibilityProgress by animateFloatAsState(sheetVisibilityProgress.floatValue)

    // Dimmed backdrop that fades with the sheet's visibility
    Column(
        modifier = modifier.background(
            Color.Black.copy(alpha = sheetVisibilityAlpha.floatValue * 0.3f * animatedSheetVisibilityProgress),
            RectangleShape
        )
    ) {
        // Tapping the area above the sheet requests closing
        Spacer(
            modifier = Modifier.weight(1f)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { closeTriggered.value = true }
                )
        )

        var sheetModifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                sheetHeight.intValue = it.size.height
            }
            // Slides the sheet in from below as it becomes visible
            .offset {
                // The offset is the hidden share of the measured height: at 600 px and progress
                // 0.25, the sheet sits 450 px down.
                IntOffset(0, (sheetHeight.intValue * (1 - animatedSheetVisibilityProgress)).roundToInt())
            }
            .dragToClose(
                closeTriggered = closeTriggered,
                onOffsetChange = { offset ->
                    sheetVisibilityAlpha.floatValue = 1f - offset / sheetHeight.intValue
                },
                onTrigger = { onClose() }
            )

        if (isSystemBackEnable) {
            sheetModifier = sheetModifier.background(
                color = LocalSheetTheme.current.colors.surface,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
        }

        Box(
            modifier = sheetModifier
        ) {
            // Remembering the context keeps one instance across recompositions, always bound to
            // the same flag.
            content(remember { SheetContext(closeTriggered) })
        }

        // A back press only sets the flag, like a backdrop tap.
        BackHandler {
            closeTriggered.value = true
        }
    }

}

/** The sheet parts as the screens call them, by this file's name. */
internal object SheetComponents {
    /**
     * Passes every argument through unchanged.
     */
    @Composable
    fun ClosableSheet(
        modifier: Modifier = Modifier,
        onClose: () -> Unit,
        isSystemBackEnable: Boolean = true,
        content: @Composable (SheetContext) -> Unit,
    ) = app.support.ClosableSheet(modifier, onClose, isSystemBackEnable, content)
}

/** What a sheet's content can do with its sheet: ask it to close, the way a backdrop tap or back press does. */
class SheetContext(private val closeTriggered: MutableState<Boolean>) {
    /**
     * Setting a flag that is already true changes nothing, so repeated calls act as one request.
     */
    fun close() {
        closeTriggered.value = true
    }

    /** [close] under the name the sheets' content calls it by. */
    fun dismiss() = close()
}

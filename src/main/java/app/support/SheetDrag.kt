package app.support

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Lets a bottom sheet be dragged down and closes it: dragging moves it down by the drag distance
 * (reported to [onOffsetChange] in px), and letting go past a third of its height (or flinging
 * down) asks to close it, as does [closeTriggered] becoming true from a backdrop tap, back press
 * or the content. Closing slides the sheet out of view, then calls [onTrigger]; a shorter drag
 * springs back.
 */
fun Modifier.dragToClose(
    closeTriggered: MutableState<Boolean>,
    onOffsetChange: (Float) -> Unit,
    onTrigger: () -> Unit,
): Modifier = composed {
    val offset = remember { Animatable(0f) }
    var height by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(closeTriggered.value) {
        if (closeTriggered.value) {
            offset.animateTo(height.toFloat()) { onOffsetChange(value) }
            onTrigger()
        }
    }
    onSizeChanged { height = it.height }
        .offset { IntOffset(0, offset.value.roundToInt()) }
        .draggable(
            orientation = Orientation.Vertical,
            state = rememberDraggableState { delta ->
                scope.launch {
                    offset.snapTo((offset.value + delta).coerceAtLeast(0f))
                    onOffsetChange(offset.value)
                }
            },
            onDragStopped = { velocity ->
                if (offset.value > height / 3f || velocity > 1000f) {
                    closeTriggered.value = true
                } else {
                    offset.animateTo(0f) { onOffsetChange(value) }
                }
            },
        )
}

/*
 * Hosts picker content in a full-screen modal bottom sheet. Every dismissal, whether from outside
 * the sheet or from the content, animates the sheet away, pops the navigation back stack and then
 * notifies the caller. A second function renders a byte string as C-style escaped text.
 */
package app.support

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.ByteString
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPickerBottomSheet(
    onBottomSheetDismissed: () -> Unit,
    navController: NavController,
    containerColor: Color,
    pickerScreenTestTag: String,
    pickerContentView: @Composable (dismiss: () -> Unit) -> Unit,
) {
    // Skipping the partial state makes the sheet move straight between expanded and hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val bottomSheetCornerRadius = 24.dp
    val cornerShape = RoundedCornerShape(topStart = bottomSheetCornerRadius, topEnd = bottomSheetCornerRadius)
    val modifier = Modifier.fillMaxSize().testTag(pickerScreenTestTag).safeDrawingPadding()
    // hide() suspends until the hide animation ends, so the back-stack pop and the callback run
    // only after the sheet is off screen. The launch uses a scope tied to this composable.
    val actionToPerform: () -> Unit = {
        coroutineScope.launch {
            bottomSheetState.hide()
            navController.popBackStack()
            onBottomSheetDismissed()
        }
    }
    ModalBottomSheet(
        onDismissRequest = actionToPerform,
        modifier = modifier,
        sheetState = bottomSheetState,
        shape = cornerShape,
        containerColor = containerColor,
    ) {
        // The content gets a dismiss lambda that repeats the same hide, pop and notify order as an
        // outside dismissal.
        pickerContentView {
            coroutineScope.launch {
                bottomSheetState.hide()
                navController.popBackStack()
                onBottomSheetDismissed()
            }
        }
    }
}

// Escapes the bytes as C-style text; non-printable bytes become three-digit octal escapes.
fun escapeBytes(input: ByteString): String {
    // The capacity starts at the input size, and escapes may grow it.
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        // Bytes are signed, so values 128 to 255 arrive negative, fail the printable test and take
        // the octal branch.
        val b = input.byteAt(i).toInt()
        when (b) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                if (b >= 32 && b <= 126) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // Each digit is three bits of the low byte plus 48, the code of '0'. Byte 200,
                    // read as -56, gives the digits 3, 1 and 0, so it becomes \310.
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/*
 * Renders the IBAN info content in a Material 3 modal sheet that opens straight to full height,
 * with rounded top corners, a white container and no drag handle, and hands the body to
 * ContentFor. A system dismiss request, such as a swipe or an outside tap, and the content's own
 * dismiss action both call the same onDismiss.
 */
package app.iban.info

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showInfoSheet(
    state: IbanInfoState,
    onDismiss: () -> Unit,
    onEvent: (IbanInfoEvent) -> Unit,
) {
    val isChecked = remember { mutableStateOf(false) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null,
        content = {
            ContentFor(
                onEvent = onEvent,
                dismiss = onDismiss,
                state = state,
            )
        },
    )
}

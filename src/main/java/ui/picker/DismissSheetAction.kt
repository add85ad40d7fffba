/*
 * Wraps DismissSheetJob in a plain no-argument callback, which a click handler can call even
 * though hiding the sheet suspends.
 */
package ui.picker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class DismissSheetAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val navController: NavController,
    val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns at once; the hide, pop and onDismiss run later in the coroutine and stop
        // if the scope is cancelled.
        scope.launch {
            DismissSheetJob(
                sheetState = sheetState,
                navController = navController,
                onDismiss = onDismiss,
            )
        }
    }
}

/*
 * Closes a bottom sheet in order: await the hide, pop the back stack, then call onDismiss.
 */
package ui.picker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.navigation.NavController

@OptIn(ExperimentalMaterial3Api::class)
suspend fun DismissSheetJob(
    sheetState: SheetState,
    navController: NavController,
    onDismiss: () -> Unit
) {
    sheetState.hide()
    navController.popBackStack()
    onDismiss()
}

package ui.picker

import androidx.compose.material3.SheetState
import androidx.navigation.NavController

suspend fun DismissSheetJob(
    sheetState: SheetState,
    navController: NavController,
    onDismiss: () -> Unit
) {
    sheetState.b()
    navController.l()
    // Runs last, only after both calls above have returned without throwing.
    onDismiss()
}

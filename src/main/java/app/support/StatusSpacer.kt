package app.support

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gap below a status screen's content. */
@Composable
fun StatusSpacer() {
    Spacer(Modifier.height(24.dp))
}

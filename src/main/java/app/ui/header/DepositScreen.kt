package app.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.welrazo.depositInfoHeader

/** The deposit details' heading (older design): the same heading as the new design's list. */
@Composable
fun DepositScreen(modifier: Modifier?) {
    depositInfoHeader(modifier ?: Modifier)
}

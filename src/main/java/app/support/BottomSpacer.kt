package app.support

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The space at the foot of a sheet: the system navigation bar's height plus [bottomPadding].
 */
@Composable
fun BottomSpacer(bottomPadding: Dp) {
    Spacer(modifier = Modifier.navigationBarsPadding().height(bottomPadding))
}

package rememberme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.wallet.ui2.PinDotsState

/** The number of digits a passcode has: one dot each. */
private const val PASSCODE_LENGTH = 6

/** The passcode's dots, as many filled as digits entered (the passcode header's dot row). */
@Composable
fun PinStatusMessage(state: PinDotsState, modifier: Modifier?) {
    val colors = LocalAppColors.current
    Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        repeat(PASSCODE_LENGTH) { index ->
            val filled = index < state.activeDotsCount
            Box(Modifier.size(16.dp).clip(CircleShape).background(if (filled) colors.primary else colors.outline))
        }
    }
}

package app.welrazo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import com.jalronex.application.R

/** The deposit details' bottom bar: the "I have deposited" button, while the state shows it. */
@Composable
fun DepositInfoBottomBar(state: EvneLorDataState, onEvent: (DepositInfoEvent) -> Unit) {
    // When the flag is false the composable draws nothing at all.
    if (state.isIHaveDepositedVisible) {
        // A tap sends ContinueClickedEvent through onEvent, and the test tag lets UI tests find
        // the button.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("deposit_info_i_have_deposited"),
            text = stringResource(R.string.deposit_info_i_have_deposited),
            onClick = { onEvent(ContinueClickedEvent) },
        )
    }
}

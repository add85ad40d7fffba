package app.ui.notify

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import com.jalronex.application.R

/**
 * The waiting-for-deposit screen's bottom bar: while notifications are not allowed, a button that
 * asks to be notified when the deposit arrives (NotifyMeClickedEvent); once they are, nothing.
 */
@Composable
internal fun WaitingDepositBottomBar(state: WaitingDepositState, onEvent: (NotificationEvent) -> Unit) {
    if (state.isNotificationPermissionGranted != true) {
        PrimaryButton(
            Modifier.fillMaxWidth().padding(16.dp).testTag("notify_me_button"),
            stringResource(R.string.waiting_deposit_notify_me),
        ) { onEvent(NotifyMeClickedEvent.instance) }
    }
}

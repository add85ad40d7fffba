package app.support

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dialogs.DialogBackground
import app.ui.dialogs.DialogPattern
import app.ui.dialogs.PatternedInfoDialog

// The modifier is not applied; the dialog always fills the screen.
@Composable
fun showVpnOffDialog(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
    onTurnedMyVpnOffClicked: () -> Unit,
) {
    // Only the second button gets a label here. Close is wired to button 1.
    PatternedInfoDialog(
        modifier = Modifier.fillMaxSize(),
        header = stringResource(2131887741),
        text = stringResource(2131887740),
        button2Text = stringResource(2131887738),
        backgroundColor1 = DialogBackground.PINK_AND_PINK,
        pattern = DialogPattern.DIAGONAL_STEPS,
        ratio = 1.32f,
        onButton1Click = onCloseClicked,
        onButton2Click = onTurnedMyVpnOffClicked,
    )
}

/** The VPN dialog as the screens call it, by this file's name. */
object VpnDialogHelpers {
    @Composable
    fun showVpnOffDialog(onDismiss: () -> Unit, onOpenIpCheck: () -> Unit) =
        showVpnOffDialog(onCloseClicked = onDismiss, onTurnedMyVpnOffClicked = onOpenIpCheck)
}

package keypad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The passcode keypad (app.wallet.ui2.PinKeyboard) in the form the passcode screens call it: a
 * digit key hands over its digit, then the delete key's and the fingerprint key's actions.
 */
@Composable
fun PinKeyboard(
    onDigit: (Int) -> Unit,
    onDelete: () -> Unit,
    onFingerprint: () -> Unit,
    modifier: Modifier,
    showFingerprint: Boolean,
) = app.wallet.ui2.PinKeyboard(
    onDigitClick = { key -> onDigit(key.value) },
    onDeleteClick = onDelete,
    onFingerprintClick = onFingerprint,
    modifier = modifier,
    showFingerprint = showFingerprint,
)

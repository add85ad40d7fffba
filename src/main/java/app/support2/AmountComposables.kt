/*
 * Shows a closable sheet holding payment-limit content for an amount and title, skipping the body
 * when no input changed and registering itself to be re-run on recomposition.
 */
package app.support2

import androidx.compose.runtime.updateChangedFlags
import app.onboarding.PaymentLimitContent
import androidx.compose.runtime.Composable
import app.support.SheetComponents
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

fun AmountDialog(
    modifier: Modifier?,
    titleRes: Int,
    amount: String,
    onContinue: () -> Unit,
    onClose: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1897813088)
    // Each parameter contributes its higher flag only if the composer reports a change, so the
    // modifier gives 4 when changed and 2 when not.
    val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or
        changed or
        (if (composerImpl.changed(titleRes)) 32 else 16) or
        (if (composerImpl.changed(amount)) 256 else 128) or
        (if (composerImpl.changedInstance(onContinue)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onClose)) 16384 else 8192)
    // If every parameter is unchanged, the flags sum to 2+16+128+1024+8192 = 9362, and with the
    // lowest bit also clear the body is skipped.
    if (composerImpl.shouldExecute((dirty and 9363) != 9362, dirty and 1)) {
        (@Composable { SheetComponents.ClosableSheet(modifier ?: Modifier, onClose, false) { sheet -> PaymentLimitContent(amount, titleRes, onContinue, sheet::close) } } as (Composer, Int) -> Unit)(composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope == null) return
    scope.updateScope { c, _ -> AmountDialog(modifier, titleRes, amount, onContinue, onClose, c, updateChangedFlags(1)) }
}

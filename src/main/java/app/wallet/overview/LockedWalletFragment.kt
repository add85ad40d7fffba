/*
 * Bottom sheet that shows withdrawalBlock with a reason string resource and an unlock time taken
 * from its arguments; its button dismisses the sheet.
 */
package app.wallet.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.sheet2.ComposeSheetFragment
import app.tensor.withdrawalBlock

class LockedWalletFragment : ComposeSheetFragment() {
    @Composable
    override fun renderContent() {
        val reasonId = this.requireArguments().getInt("reason_idssddf")
        // A missing locked_until_millis arrives here as -1L.
        val blockedUntil = this.requireArguments().getLong("locked_until_millis", -1L)

        val isCloseDialogue = remember(this) {
            { dismiss() }
        }

        withdrawalBlock(
            subtitleResStringId = reasonId,
            timeToUnlockUtcMillis = blockedUntil,
            onButtonClicked = isCloseDialogue,
        )
    }
}

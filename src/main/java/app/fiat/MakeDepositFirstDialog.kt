/*
 * Shows a Compose dialog that asks the user to make a first deposit, and reports the outcome to
 * the parent fragment when the dialog closes. The actionTaken flag joins the two parts. The
 * deposit button sets it before dismissing, so onDismiss sends OfferPromptEvent. Any other way of
 * closing, including the close icon, leaves it false and sends MakeDepositFirstDismissedEvent
 * instead.
 */
package app.fiat

import android.content.DialogInterface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalronex.application.R
import app.ui.theme.LocalAppTypography
import app.support.AppImage
import app.support.AppText
import app.sheet2.ComposeSheetFragment as BaseComposeDialogFragment
import app.draw.ResourceId as ResourceImage
import app.ui.button.PrimaryButton

class MakeDepositFirstDialog : BaseComposeDialogFragment() {
    /**
     * Only the deposit button sets this, and onDismiss reads it to pick the single event it sends.
     */
    var actionTaken = false

    @Composable
    override fun renderContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The testTag values here and below give each element a stable name for Compose UI
                // test lookups, so renaming one breaks those lookups.
                AppText(
                    stringResource(R.string.make_first_deposit_title),
                    Modifier.testTag("make_first_deposit_title"),
                    LocalAppTypography.current.heading30,
                )

                AppImage(
                    ResourceImage(R.drawable.ic_close),
                    Modifier
                        .size(24.dp)
                        .clickable {
                            // Dismissing the underlying dialog still reaches onDismiss with
                            // actionTaken false, so the wallet screen gets
                            // MakeDepositFirstDismissedEvent. If the dialog is null, the tap does
                            // nothing.
                            dialog?.dismiss()
                        }
                        .testTag("make_first_deposit_close"),
                )
            }

            Spacer(Modifier.height(12.dp))

            AppText(
                stringResource(R.string.make_first_deposit_description),
                Modifier.testTag("make_first_deposit_description"),
                LocalAppTypography.current.body16,
            )

            Spacer(Modifier.height(24.dp))

            PrimaryButton(
                Modifier.testTag("make_first_deposit_button"),
                stringResource(R.string.deposit),
            ) {
                // This has to happen before dismiss(), because onDismiss reads the flag when the
                // dismissal runs.
                actionTaken = true
                dismiss()
            }
        }
    }

    /**
     * Runs on every dismissal, calls super first and then sends exactly one event. The parent
     * fragment must be a FiatWalletFragment, and in the declined branch also a
     * MakeDepositFirstActionListener, otherwise the cast throws.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Closed without pressing the button: let the wallet screen know
        if (!actionTaken) {
            ((parentFragment as MakeDepositFirstActionListener) as FiatWalletFragment)
                .sendEvent(MakeDepositFirstDismissedEvent)
        }
        // The deposit button: the wallet screen starts the deposit (its view model's OfferPromptEvent).
        else (parentFragment as FiatWalletFragment).sendEvent(OfferPromptEvent)
    }
}

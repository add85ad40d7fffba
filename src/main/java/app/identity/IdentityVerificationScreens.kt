/*
 * Content stacks the sheet's title, text and two full-width buttons in a column with 12dp between
 * children. show lets a caller that holds a Composer draw Content. It wraps Content in a
 * composable lambda, casts that lambda to (Composer, Int) -> Unit and calls it with the given
 * composer. The Function0 callbacks are wrapped in new lambdas, so whatever they return is
 * dropped.
 */
package app.identity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.button.PrimaryButton
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppColors
import com.jalronex.application.R

/** The identity verification sheet of the forgot-password flow. */
object IdentityVerificationScreens {

    /**
     * The title and text, the button that starts the verification ([onVerify]) and the one that
     * only closes the sheet ([onClose]).
     */
    @Composable
    fun Content(onVerify: () -> Unit, onClose: () -> Unit) {
        // The test tag on the column lets UI tests find the whole sheet, and spacedBy puts 12dp
        // between the texts and the buttons.
        Column(
            Modifier.fillMaxWidth().padding(16.dp).testTag("identity_verification_sheet"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AppText(stringResource(R.string.identity_verification_title), style = AppTypography.heading30)
            AppText(stringResource(R.string.identity_verification_text), style = AppTypography.body16)
            // The verify button uses the primary button colour, which marks it as the main action
            // over the close button below.
            PrimaryButton(
                Modifier.fillMaxWidth().testTag("identity_verification_start"),
                stringResource(R.string.identity_verification_start),
                LocalAppColors.current.buttons.primary,
                onClick = onVerify,
            )
            // The close button uses the secondary colour and calls only onClose, so no
            // verification starts from it.
            PrimaryButton(
                Modifier.fillMaxWidth().testTag("identity_verification_close"),
                stringResource(R.string.identity_verification_close),
                LocalAppColors.current.buttons.secondary,
                onClick = onClose,
            )
        }
    }

    /** [Content] in the form the compiled sheet calls it. */
    @JvmStatic
    fun show(onVerify: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int) {
        (@Composable { Content({ onVerify() }, { onClose() }) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

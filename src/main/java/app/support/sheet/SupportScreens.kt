package app.support.sheet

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
import app.ui.button.CloseButton
import app.ui.button.PrimaryButton
import app.ui.forgot.SupportScenario
import app.ui.theme.AppTypography
import com.jalronex.application.R

/** The forgot-password support sheet's content (ForgotPasswordSupportBottomSheet). */
object SupportScreens {

    /**
     * A close control ([onDismiss]), the title and text, and the button that opens a support
     * request ([onSupport]); the sheet reads the same from the sign-in screen and the settings.
     */
    @Composable
    fun Content(scenario: SupportScenario, onDismiss: () -> Unit, onSupport: () -> Unit) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp).testTag("forgot_password_support_${scenario.name.lowercase()}"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            CloseButton(onClick = onDismiss)
            AppText(stringResource(R.string.forgot_password_support_title), style = AppTypography.heading30)
            AppText(stringResource(R.string.forgot_password_support_text), style = AppTypography.body16)
            PrimaryButton(Modifier.fillMaxWidth(), stringResource(R.string.forgot_password_support_button), onClick = onSupport)
        }
    }

    /** [Content] in the form the compiled sheet calls it. */
    @JvmStatic
    fun show(scenario: SupportScenario, onDismiss: Function0<*>, onSupport: Function0<*>, composer: Composer, changed: Int) {
        (@Composable { Content(scenario, { onDismiss() }, { onSupport() }) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

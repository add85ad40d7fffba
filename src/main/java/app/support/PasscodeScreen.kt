/*
 * Lays out the passcode entry screen as one full-height column: an optional toolbar with a
 * progress element, an uppercased title and subtitle, an optional PIN status message, the PIN
 * keyboard and a tappable label. It also offers a helper that reduces a URL string to its host.
 * All input goes straight to caller lambdas, and the screen keeps no state besides the remembered
 * interaction source. Weighted spacers share out whatever height the fixed elements leave.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.authentication.state.ChallengeResult as ChallengeChannel
import app.wallet.ui2.PinDotsState
import keypad.PinKeyboard
import kotlinx.coroutines.flow.asStateFlow
import rememberme.PinStatusMessage
import app.rememberme4.StringResolver
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.view.toolbar.AppToolbar
import java.net.URI

object PasscodeScreen {

    @JvmStatic
    @Composable
    fun showPasscodeContent(
        title: String,
        onSelect: (Int) -> Unit,
        onBack: () -> Unit,
        onNext: () -> Unit,
        onSkip: () -> Unit,
        onClose: (() -> Unit)?,
        modifier: Modifier,
        showTitle: Boolean,
        showIndicator: PinDotsState?,
        showSeparator: Boolean
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            if (showSeparator) {
                // onClose both wires the toolbar back action and picks the progress element: a
                // null onClose gives the full-width StepProgress, otherwise StepIndicator is
                // shown.
                AppToolbar(Modifier.statusBarsPadding(), stringResource(2131886178), onBackClick = onClose)
                if (onClose == null) {
                    StepProgress(1f, Modifier.fillMaxWidth().padding(bottom = 12.dp))
                } else {
                    StepIndicator(Modifier.padding(bottom = 15.dp))
                }
            } else {
                Spacer(Modifier.height(16.dp))
            }

            // Kotlin's uppercase uses invariant locale rules, so the title casing does not vary
            // with the device language.
            val uppercaseTitle = title.uppercase()
            Text(
                uppercaseTitle,
                modifier = Modifier.padding(horizontal = 16.dp).testTag("passcode_title"),
                color = LocalAppColors.current.onBackground,
                style = LocalAppTypography.current.heading30
            )

            Spacer(Modifier.height(16.dp))
            // The trailing period is added in code rather than taken from the resource text.
            val subtitle = stringResource(2131886159) + "."
            Text(
                subtitle,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalAppColors.current.onBackground,
                style = LocalAppTypography.current.body16
            )
            // Weights split the leftover height by ratio. With the status message, the 60, 40, 24
            // and 36 spacers sum to 160, so this gap gets 37.5%. Without it the 40 spacer is
            // dropped and this gap gets 60 of 120, which is 50%.
            Spacer(Modifier.weight(60f))

            if (showIndicator != null) {
                PinStatusMessage(showIndicator, null)
                Spacer(Modifier.weight(40f))
            }

            // showTitle is handed to PinKeyboard. Key presses, back and next go straight to the
            // caller's lambdas.
            PinKeyboard(onSelect, onBack, onNext, Modifier.padding(horizontal = 16.dp), showTitle)
            Spacer(Modifier.weight(24f))

            // The label acts as a button with no ripple. Its interaction source is remembered so
            // it survives recomposition, and the test tags let UI tests locate the title and this
            // label.
            Text(
                stringResource(2131886156),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onSkip
                    )
                    .testTag("auth_local_forgot_passcode"),
                color = LocalAppColors.current.onBackground,
                style = LocalAppTypography.current.label14
            )
            Spacer(Modifier.weight(36f))
        }
    }


    /**
     * Returns the host only for an http or https scheme in any letter case. A string with another
     * scheme, no scheme, or an empty host yields unknown, as does any string the URI parser
     * rejects.
     */
    fun extractHost(url: String): String {
        try {
            val uri = URI(url)
            val scheme = uri.scheme?.lowercase()
            return if (scheme == "http" || scheme == "https") {
                // URI leaves host null when the authority cannot be parsed as a server name, so
                // that case also becomes unknown.
                uri.host?.takeIf { it.isNotEmpty() } ?: "unknown"
            } else {
                "unknown" // hide non-HTTP/HTTPS
            }
        } catch (e: Exception) {
            // Catching Exception covers the URISyntaxException thrown by the constructor, so
            // malformed input never propagates to the caller.
            return "unknown"
        }
    }

}

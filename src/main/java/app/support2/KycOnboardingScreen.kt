/*
 * Draws a full-screen page with a header row, an illustration, a centred title and description,
 * and two full-width buttons for verifying later or now. Each tap goes straight to one of the
 * caller's callbacks. The host calls the object's invoke, which only renames its three callbacks
 * into those of KycOnboardingContent, and the page keeps no state of its own. The object also
 * holds an optional Koin application in a mutable field, which clearRegistry closes and clears;
 * the layout never reads it.
 */
package app.support2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.CloseButton
import org.koin.core.KoinApplication as DependencyApplication
import app.support.EdgeEffectIcon
import app.ui.button.LabeledButton
import app.support.LocalSemanticColors
import app.support.LocalSemanticTypography
import androidx.compose.material3.Text

object KycOnboardingScreen {

    /**
     * Nothing in this object assigns it, so it stays null until it is set from outside, and
     * clearRegistry sets it back to null after closing it.
     */
    var registry: DependencyApplication? = null

    /**
     * The screen in the form its host calls it: [onBack] is the close button, [onAction] verify
     * now, [onFinish] verify later.
     */
    @Composable
    operator fun invoke(onBack: () -> Unit, onAction: () -> Unit, onFinish: () -> Unit) =
        KycOnboardingContent(onVerifyNow = onAction, onVerifyLater = onFinish, onCloseButton = onBack)

    /**
     * All text comes from string resources and every tap calls one of the three parameters, so
     * what is drawn depends only on those parameters and the two theme locals read below.
     */
    @Composable
    fun KycOnboardingContent(
        onVerifyNow: () -> Unit,
        onVerifyLater: () -> Unit,
        onCloseButton: () -> Unit,
    ) {
        // Reading these composition locals ties the page to the nearest theme providers, so a
        // change of theme recomposes it with the new colours and styles.
        val colors = LocalSemanticColors.current
        val typography = LocalSemanticTypography.current

        // Modifier order matters here: the background is drawn before systemBarsPadding, so the
        // colour also fills the area behind the system bars while the children are inset from
        // them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.palette.screenBackground(), RectangleShape)
                .systemBarsPadding(),
        ) {
            // Header row with title and close button
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This matches the 44.dp close button on the other side, so with SpaceBetween the
                // row is 44 + title + 44 with equal gaps, and the title sits at the true centre.
                Spacer(modifier = Modifier.width(44.dp))
                Text(
                    text = stringResource(2131887138),
                    style = typography.headline,
                )
                // onCloseButton is the onBack passed to invoke, and the tag lets UI tests find the
                // button.
                CloseButton(
                    onClick = onCloseButton,
                    modifier = Modifier
                        .size(44.dp)
                        .testTag("kyc_onboarding_close_button"),
                )
            }

            // Main content
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // Illustration
                Image(
                    painter = painterResource(2131231560),
                    contentDescription = null,
                    modifier = Modifier.size(280.dp),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Title text
                Text(
                    text = stringResource(2131887140),
                    style = typography.title,
                    color = colors.palette.textPrimary(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .testTag("kyc_onboarding_title"),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Description text
                Text(
                    text = stringResource(2131887139),
                    style = typography.body,
                    color = colors.palette.textSecondary(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .testTag("kyc_onboarding_description"),
                )

                // This weighted spacer takes the height that the text above leaves unused, which
                // pushes the EdgeEffectIcon and the buttons to the bottom of the column; the
                // column itself fills the height under the header through its own weight(1f).
                Spacer(modifier = Modifier.weight(1f))
                EdgeEffectIcon(modifier = Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(12.dp))

                // Action buttons
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 24.dp),
                ) {
                    // The later option comes first and uses the secondary colour, above the
                    // primary verify-now button. enabled is fixed at true, so both buttons are
                    // always tappable.
                    LabeledButton(
                        text = stringResource(2131888292),
                        onClick = onVerifyLater,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("kyc_onboarding_verify_later_button"),
                        color = colors.buttons.secondary,
                        enabled = true,
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    LabeledButton(
                        text = stringResource(2131888293),
                        onClick = onVerifyNow,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("kyc_onboarding_verify_now_button"),
                        color = colors.buttons.primary,
                        enabled = true,
                    )
                }
            }
        }
    }

    /**
     * Closes the registry's dependency application (Koin's close: its scopes, instance factories,
     * properties and extensions) and forgets it.
     */
    fun clearRegistry() {
        // close runs before the field is nulled, so a second call finds null and the safe call
        // skips close entirely.
        registry?.close()
        registry = null
    }
}

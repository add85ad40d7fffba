package mainscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.convert.Effect
import app.convert.HomeEvent
import app.ui.button.ButtonPrimary
import app.ui.button.TextButton
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent

/** The KYC onboarding's "verify now": identity verification opens. */
object KycOnboardingVerifyEvent : HomeEvent

/** The KYC onboarding's "later": the main screen shows. */
object KycOnboardingLaterEvent : HomeEvent

/** The KYC onboarding over the main screen is done with: the main screen's navigation shows. */
object KycOnboardingClosedEffect : Effect

/**
 * The KYC onboarding over the main screen (MainActivity's ShowKycOnboardingEffect): why to verify,
 * the button that starts the verification and the one that leaves it for later.
 */
@Composable
fun KycOnboardingRevokeDialog(onEvent: (BaseEvent) -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .padding(24.dp)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                .padding(24.dp),
        ) {
            Text(stringResource(R.string.ui_kyc_onboarding_title), style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.ui_kyc_onboarding_text))
            Spacer(Modifier.height(24.dp))
            ButtonPrimary(stringResource(R.string.result_verify_now), Modifier.fillMaxWidth()) {
                onEvent(KycOnboardingVerifyEvent)
            }
            TextButton(text = stringResource(R.string.ui_kyc_onboarding_later), modifier = Modifier.fillMaxWidth()) {
                onEvent(KycOnboardingLaterEvent)
            }
        }
    }
}

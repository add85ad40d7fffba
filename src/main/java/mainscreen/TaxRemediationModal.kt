/*
 * Draws a modal over the main screen: a dimmed full-screen backdrop with a rounded card centred in
 * it, holding a title, a sentence built from the effect's first name and deadline text, and one
 * primary button. The composable keeps no state of its own. Everything it shows comes from the
 * ShowTaxRemediationModalEffect passed in, and its only output is the event it sends through
 * onEvent. It offers no way to close itself, so it stays on screen for as long as the caller keeps
 * composing it.
 */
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
import app.convert.ShowTaxRemediationModalEffect
import app.convert.StartTaxRemediationEvent
import app.ui.button.ButtonPrimary
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The tax remediation modal over the main screen: the user's name and the deadline, and the
 * button that starts the remediation (StartTaxRemediationEvent: the Sumsub flow with the
 * profile's token).
 */
@Composable
fun TaxRemediationModal(effect: ShowTaxRemediationModalEffect, onEvent: (BaseEvent) -> Unit) {
    // The Box fills the whole screen with black at alpha 0.5, so the main screen shows dimmed
    // behind the card, and it centres the card.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center,
    ) {
        // Padding is applied twice around the background: the outer 24 dp keeps the card off the
        // screen edges, and the inner 24 dp keeps the text and button inside the rounded surface.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                .padding(24.dp),
        ) {
            Text(stringResource(R.string.ui_tax_remediation_title), style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            // The string resource takes its format arguments in this order, first name then
            // deadline text; swapping them would swap the values in the sentence.
            Text(stringResource(R.string.ui_tax_remediation_text, effect.firstName, effect.deadlineText))
            Spacer(Modifier.height(24.dp))
            ButtonPrimary(stringResource(R.string.ui_tax_remediation_button), Modifier.fillMaxWidth()) {
                onEvent(StartTaxRemediationEvent)
            }
        }
    }
}

/*
 * Draws the country-restricted notice as one padded column, with a 16dp gap between the title, the
 * message, the email field and the subscribe button. The field and the button are driven from
 * outside: they show only what CountryRestrictedState holds, and they report through sendEvent.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.events.CountryRestrictedState
import app.auth.events.DismissAction
import app.auth.events.EmailChangedEvent
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The country-restricted screen: why sign-in is closed here, and an email field with a button to
 * be told when it opens. Each edit sends an EmailChangedEvent, the button a DismissAction
 * (subscribe), enabled while the state allows it.
 */
@Composable
fun StateBanner(state: CountryRestrictedState, modifier: Modifier?, sendEvent: (BaseEvent) -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.country_restricted_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.country_restricted_message), style = MaterialTheme.typography.bodyMedium)
        // The field is controlled: it shows state.email, so a typed character appears only after
        // the EmailChangedEvent comes back as a new state. A non-null emailError both turns the
        // field red and adds the resolved message under it; a null leaves neither.
        OutlinedTextField(
            value = state.email,
            onValueChange = { sendEvent(EmailChangedEvent(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.country_restricted_email_label)) },
            isError = state.emailError != null,
            supportingText = state.emailError?.let { error -> { Text(error.resolveText(context).toString()) } },
            singleLine = true,
        )
        // DismissAction carries no email of its own. The field's text reaches the receiver only
        // through the EmailChangedEvents sent on each edit.
        Button(
            onClick = { sendEvent(DismissAction) },
            enabled = state.subscribeEnabled,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.country_restricted_subscribe))
        }
    }
}

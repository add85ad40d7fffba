/*
 * Renders a close-account confirmation screen with Jetpack Compose. CloseAccountEntry paints the
 * themed background and turns the caller's event handler into a no-argument callback that sends
 * CloseAccountEvent.OnCloseAccount, which it passes to CloseAccountContent. CloseAccountContent
 * lays out a scrollable column with a heading, body text, three dot-marked rows built by
 * SectionHeader, and a checkbox. The checkbox's local state enables the continue button, so the
 * close event is sent only after the user ticks the box and presses the button.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import app.ui.components.AppCheckbox
import app.ui.button.button
import settings.close.CloseAccountEvent
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * Draws an 8 dp circle in the accent color, then the title 10 dp to its right, vertically centered
 * in a full-width row. The caller's modifier is applied before fillMaxWidth. Kotlin's uppercase()
 * uses invariant-locale rules rather than the device locale.
 */
@Composable
fun SectionHeader(modifier: Modifier = Modifier, title: String) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(LocalAppColors.current.accent, CircleShape)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = title.uppercase(),
            style = LocalAppTypography.current.body16
        )
    }
}

@Composable
fun CloseAccountEntry(
    modifier: Modifier = Modifier,
    onEvent: (CloseAccountEvent) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        // Keyed on onEvent, so the same lambda instance survives recompositions until the caller
        // passes a different handler. This keeps CloseAccountContent from receiving a new callback
        // on every recomposition.
        val onClose = remember(onEvent) {
            { onEvent(CloseAccountEvent.OnCloseAccount) }
        }
        CloseAccountContent(onClose = onClose)
    }
}

@Composable
fun CloseAccountContent(
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    // Starts unchecked each time this enters composition. Plain remember does not keep the value
    // across activity recreation, so after a rotation the user must tick the box again.
    var isChecked by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState(), enabled = true)
            .padding(horizontal = 16.dp)
    ) {
        // The test tag lets UI tests locate the title.
        Text(
            modifier = Modifier
                .padding(top = 12.dp)
                .testTag("settings_close_account_title"),
            text = stringResource(id = 2131887855).uppercase(),
            style = LocalAppTypography.current.heading30
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = AnnotatedString(stringResource(id = 2131887847)),
            style = LocalAppTypography.current.body16
        )
        // The three rows get 24 dp above and below the group and 8 dp between each other.
        Spacer(modifier = Modifier.height(24.dp))
        SectionHeader(title = stringResource(id = 2131887856))
        Spacer(modifier = Modifier.height(8.dp))
        SectionHeader(title = stringResource(id = 2131887844))
        Spacer(modifier = Modifier.height(8.dp))
        SectionHeader(title = stringResource(id = 2131887853))
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = 2131887854),
            style = LocalAppTypography.current.body16
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each click flips isChecked, which recomposes the button below with the new enabled
            // value.
            AppCheckbox(
                modifier = Modifier.testTag("close_account_checkbox"),
                checked = isChecked,
                onClick = { isChecked = !isChecked }
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the label the width left over after the checkbox and the 8 dp
            // spacer, so long text wraps inside the row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = 2131887846),
                style = LocalAppTypography.current.label14
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // enabled follows isChecked, so onClose can fire only while the box is ticked. Tests find
        // the button through the "continue_button" tag.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .testTag("continue_button"),
            text = stringResource(id = 2131886797),
            color = LocalAppColors.current.button.primary,
            enabled = isChecked,
            onClick = onClose
        )
    }
}

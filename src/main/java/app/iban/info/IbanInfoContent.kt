/*
 * ContentFor draws the sheet as one padded column: title, text, a checkbox row and a full-width
 * button, all styled from the theme's composition locals. The checkbox holds no state of its own.
 * It shows state.isChecked and only reports the new value through onEvent, so the box changes only
 * after the view model updates the state. The button calls dismiss directly, without going through
 * onEvent. handleCheckableEvent closes the sheet by emitting DismissEffect from the view model.
 */
package app.iban.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.button.PrimaryButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/**
 * The IBAN info sheet's content: why deposits must come from the user's own account, the choice of
 * showing this again (sent as CheckClickedEvent) and the button that closes the sheet.
 */
@Composable
fun ContentFor(onEvent: (IbanInfoEvent) -> Unit, dismiss: () -> Unit, state: IbanInfoState) {
    // Colours and typography are read once here, and every text and the button below take them
    // from these two values.
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        AppText(
            text = stringResource(R.string.iban_info_title),
            modifier = Modifier.testTag("iban_info_title"),
            style = typography.title40,
            color = colors.onBackground,
        )
        AppText(
            text = stringResource(R.string.iban_info_text),
            modifier = Modifier.padding(top = 12.dp),
            style = typography.body16,
            color = colors.onBackground,
        )
        // The checkbox and its label share this row, centred vertically, with 16dp above it to set
        // them apart from the text.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Tapping reports the opposite of the shown value as CheckClickedEvent; the shown
            // value comes back only through state.isChecked.
            Checkbox(
                checked = state.isChecked,
                onCheckedChange = { checked -> onEvent(CheckClickedEvent(checked)) },
                modifier = Modifier.testTag("iban_info_show_again"),
            )
            AppText(text = stringResource(R.string.iban_info_show_again), style = typography.body16, color = colors.onBackground)
        }
        // The click goes straight to dismiss, so closing the sheet sends no IbanInfoEvent.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("iban_info_ok"),
            text = stringResource(R.string.iban_info_ok),
            color = colors.buttons.primary,
            onClick = dismiss,
        )
    }
}

/** Any other checkable event of the sheet closes it. */
internal fun IbanInfoViewModel.handleCheckableEvent() = emitUiEvent(DismissEffect)

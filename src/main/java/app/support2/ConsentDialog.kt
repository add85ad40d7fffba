/*
 * Renders a save-card prompt: a title row with a close icon, an info line whose second part uses a
 * separate font, a consent checkbox, and skip and add buttons of equal width. The only state is
 * the checked flag inside ConsentCheckbox, and each change goes straight to the caller's
 * onCheckedChange. Every click is forwarded to the caller's lambdas.
 */
@file:JvmName("ConsentDialogs")

package app.support2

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.support.CheckboxRowWithText
import app.support.Text
import app.support.typography
import app.support.renderIcon
import app.support.stringResource
import app.ui.button.LabeledButton
import app.ui.theme.ThemeHost

@Composable
internal fun ConsentCheckbox(onCheckedChanged: (Boolean) -> Unit) {
    // Checked state lives only in this composition and starts unchecked. The caller learns the
    // value only through onCheckedChanged and cannot preset it.
    val isChecked = remember { mutableStateOf(false) }
    CheckboxRowWithText(
        text = stringResource(2131888232),
        checked = isChecked.value,
        onCheckedChange = {
            isChecked.value = it
            onCheckedChanged(it)
        },
        style = ThemeHost.typography.current.label12,
    )

    // This 16dp gap belongs to the checkbox block, so the dialog's 8dp spacer after it adds to it,
    // leaving 24dp before the buttons.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
internal fun showSaveCardDialog(
    modifier: Modifier,
    onCloseClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onSkipClick: () -> Unit,
    onAddClick: () -> Unit,
) {
    val containerModifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)

    // The 24dp icon is itself the tap target for closing.
    val headerModifier = Modifier.size(24.dp).clickable(onClick = onCloseClick)

    val colorsProvider = ThemeHost.colorsProvider.current
    val buttonColor = colorsProvider.buttonColor.patternColor

    val headerText = stringResource(2131888233)
    val highlightedText = stringResource(2131888234)

    val infoText = buildAnnotatedString {
        // Every %s is dropped rather than filled, so the highlighted text always follows the whole
        // header. For a header 'A %s B' the result is 'A  B' and then the highlighted part.
        val text = headerText.replace("%s", "")
        append(text)
        withStyle(style = SpanStyle(fontFamily = FontFamily(Font(2131296263)))) {
            append(highlightedText)
        }
    }

    Column(modifier = containerModifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = stringResource(2131888203), style = ThemeHost.typography.current.body16Light)
            renderIcon(
                resourceId = ResourceId(2131231065),
                modifier = headerModifier,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(text = infoText, style = ThemeHost.typography.current.label14)
        Spacer(modifier = Modifier.height(16.dp))
        ConsentCheckbox(onCheckedChanged = onCheckedChange)
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Both buttons take weight 1f, so they split the row width equally. Only the skip
            // button overrides its text colour.
            LabeledButton(
                modifier = Modifier.weight(1f),
                text = stringResource(2131887928),
                textColor = buttonColor,
                onClick = onSkipClick,
            )

            LabeledButton(
                modifier = Modifier.weight(1f),
                text = stringResource(2131888231),
                onClick = onAddClick,
            )
        }
    }
}

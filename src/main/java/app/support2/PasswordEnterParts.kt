package app.support2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.textfield.format.PasswordField
import app.ui.components.HeaderDivider
import app.ui.theme.ButtonPalette
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.view.button.AppButton
import com.jalronex.application.view.toolbar.AppToolbar
import keyboard.keyboardVisibilityState

/* The parts the password entry screen (PasswordEnterScreen) is built from. */

/** A line of text in one of the app's styles. */
@Composable
fun VenText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) = Text(text = text, modifier = modifier, color = color, style = style)

/**
 * The password input: its [title] over the masked field (shown in clear while [isVisible]; the
 * field's eye toggles it), focused through [focusRequester], with [error] under it when set.
 */
@Composable
fun AuthenticationScreen(
    value: String,
    onValueChange: (String) -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    error: String?,
    focusRequester: FocusRequester,
    isVisible: Boolean,
    onVisibilityChange: () -> Unit,
) {
    Column(modifier = modifier) {
        VenText(text = title, style = LocalAppTypography.current.caption14)
        PasswordField(value, onValueChange, Modifier.focusRequester(focusRequester), isVisible, onVisibilityChange)
        if (error != null) {
            VenText(
                text = error,
                modifier = Modifier.padding(top = 4.dp).testTag("password_error"),
                color = LocalAppColors.current.error,
                style = LocalAppTypography.current.caption12Tracked,
            )
        }
    }
}

/** Whether the soft keyboard is shown. */
@Composable
fun keyboardVisibleState(): State<Boolean> = keyboardVisibilityState()

/** The line over the screen's bottom button. */
@Composable
fun AuthDivider() = HeaderDivider()

/** The screen's bottom button. */
@Composable
fun VenAuthBtn(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    colors: ButtonPalette,
    modifier: Modifier = Modifier,
) = AppButton(modifier = modifier, text = text, colors = colors, enabled = enabled, onClick = onClick)

/** The toolbar's title text. */
var AppToolbar.titleText: CharSequence?
    get() = currentTitleText()
    set(value) = setTitleText(value)

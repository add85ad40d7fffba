package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Locale

/**
 * The password entry screen ([PasswordEnterScreen]) in the call form the password step
 * (app.auth.otp.PasswordScreenComponent) uses: the modifier may be null.
 */
@Composable
fun ScreenUtils(
    value: String,
    onValueChange: (String) -> Unit,
    title: String,
    inputTitle: String,
    modifier: Modifier?,
    err: String?,
    nextButtonEnabled: Boolean,
    onContinueClick: () -> Any?,
    onForgotClick: () -> Any?,
) = PasswordEnterScreen(
    value = value,
    onValueChange = onValueChange,
    title = title,
    inputTitle = inputTitle,
    modifier = modifier ?: Modifier,
    err = err,
    nextButtonEnabled = nextButtonEnabled,
    onContinueClick = { onContinueClick() },
    onForgotClick = { onForgotClick() },
)

/** A text as a section title: upper case. */
fun String.toSectionTitle(): String = uppercase(Locale.getDefault())

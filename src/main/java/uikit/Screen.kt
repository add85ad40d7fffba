package uikit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dialogs.DialogBackground
import app.ui.dialogs.DialogPattern
import app.ui.dialogs.PatternedInfoDialog
import com.jalronex.application.R

/** The gradient of an information screen (the dialog's). */
typealias ScreenColorScheme = DialogBackground

/** The pattern of an information screen (the dialog's). */
typealias BackgroundPattern = DialogPattern

/**
 * An information screen: [heading], [title] and [message] on a patterned card of width/height
 * [aspectRatio]; the primary action is the labelled button, the secondary one the close icon.
 */
@Composable
fun Screen(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    heading: String? = null,
    style: ScreenColorScheme,
    backgroundStyle: BackgroundPattern,
    aspectRatio: Float,
    onPrimaryAction: () -> Any?,
    onSecondaryAction: () -> Any?,
) {
    PatternedInfoDialog(
        modifier = modifier,
        header = title,
        text = message,
        heading = heading,
        button2Text = stringResource(R.string.info_screen_continue),
        backgroundColor1 = style,
        pattern = backgroundStyle,
        ratio = aspectRatio,
        onButton1Click = { onSecondaryAction() },
        onButton2Click = { onPrimaryAction() },
    )
}

/*
 * Builds a full-screen information dialog from a colour pair and a pattern: a gradient card of
 * fixed aspect ratio with its texts at the bottom start, then the body text, a flexible gap, and
 * up to two full-width buttons. Whether button1Text is null decides the form of button 1: the
 * close icon in the card's corner, or a labelled secondary button at the bottom. Both forms call
 * onButton1Click. Each part carries a test tag.
 */
package app.ui.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.support.GradientBackground
import app.ui.button.CloseButton
import app.ui.button.LabeledButton
import app.ui.theme.ThemeHost
import com.jalronex.application.R

/** The two colours an information dialog's gradient runs between. */
enum class DialogBackground(val primary: Color, val secondary: Color) {
    /**
     * The primary colour is passed to GradientBackground before the secondary one.
     */
    PINK_AND_PINK(Color(0xFFD6336C), Color(0xFFF28DB2)),
    BLUE_AND_BLUE(Color(0xFF186AFF), Color(0xFF7FB0FF)),
}

/** The pattern drawn over an information dialog's gradient. */
enum class DialogPattern(@DrawableRes val image: Int) {
    /**
     * Each pattern holds a drawable that is drawn over the gradient.
     */
    DIAGONAL_STEPS(R.drawable.exchange_pattern_steps),
    RADIAL_BUBBLES(R.drawable.exchange_pattern_bubbles),
}

/**
 * A full-screen information dialog: a card of width/height [ratio] on the [backgroundColor1]
 * gradient with the [pattern] over it, holding the optional [heading], the [header] and the
 * [text]; below it the buttons. Button 1 is a labelled secondary button when [button1Text] is
 * given, else the close icon in the card's corner; button 2 shows when [button2Text] is given.
 */
@Composable
fun PatternedInfoDialog(
    modifier: Modifier = Modifier,
    header: String,
    text: String,
    heading: String? = null,
    button1Text: String? = null,
    button2Text: String? = null,
    backgroundColor1: DialogBackground,
    pattern: DialogPattern,
    ratio: Float,
    onButton1Click: () -> Unit,
    onButton2Click: () -> Unit,
) {
    val colors = ThemeHost.colorsProvider.current
    val typography = ThemeHost.typographyProvider.current
    Column(modifier = modifier.background(colors.background)) {
        // The card's height is its width divided by ratio, so ratio 1.5 on a 360dp-wide screen
        // gives a 240dp card. Compose's aspectRatio rejects a ratio that is not above zero.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(ratio)) {
            // The gradient comes first in the Box, so the close icon and texts are drawn on top.
            // matchParentSize takes the card's size without changing it.
            GradientBackground(Modifier.matchParentSize(), backgroundColor1.primary, pattern.image, backgroundColor1.secondary)
            // Exactly one form of button 1 appears, because the check below tests the opposite
            // condition.
            if (button1Text == null) {
                CloseButton(onClick = onButton1Click, modifier = Modifier.align(Alignment.TopEnd).testTag("info_dialog_close"))
            }
            Column(modifier = Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                if (heading != null) {
                    AppText(heading, Modifier.testTag("info_dialog_heading"), typography.label14, colors.onPrimary)
                    Spacer(Modifier.height(8.dp))
                }
                // The header is always uppercased; the heading is shown as given.
                AppText(header.uppercase(), Modifier.testTag("info_dialog_header"), typography.heading30, colors.onPrimary)
            }
        }
        Spacer(Modifier.height(16.dp))
        AppText(text, Modifier.padding(horizontal = 16.dp).testTag("info_dialog_text"), typography.body16, colors.onBackground)
        // This spacer takes the leftover height, which keeps the buttons at the bottom of the
        // dialog.
        Spacer(Modifier.weight(1f))
        if (button1Text != null) {
            LabeledButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag("info_dialog_button1"),
                text = button1Text,
                color = colors.buttons.secondary,
                onClick = onButton1Click,
            )
        }
        // Button 2 does not depend on button 1. With neither text given, only the close icon
        // shows, and onButton2Click is never called.
        if (button2Text != null) {
            LabeledButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag("info_dialog_button2"),
                text = button2Text,
                color = colors.buttons.primary,
                onClick = onButton2Click,
            )
        }
    }
}

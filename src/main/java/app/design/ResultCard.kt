package app.design

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.support.GradientBackground
import app.ui.button.LabeledButton
import app.ui.theme.ThemeHost
import com.jalronex.application.R

/** The two colours a result card's gradient runs between. */
enum class CardGradient(val primary: Color, val secondary: Color) {
    ORANGE_AND_ORANGE_3(Color(0xFFFF7A00), Color(0xFFFFB866)),
    PINK_AND_PINK(Color(0xFFD6336C), Color(0xFFF28DB2)),
}

/** The pattern drawn over a result card's gradient. */
enum class CardPattern(@DrawableRes val image: Int) {
    RADIAL_BUBBLES(R.drawable.exchange_pattern_bubbles),
    DIAGONAL_STEPS(R.drawable.exchange_pattern_steps),
}

/**
 * A result screen's card: the title, the description and the action button over a patterned
 * gradient. A second, plainer button shows when [secondaryButton] is given, and a small [label]
 * (such as a currency code) above the title when one is given.
 */
@Composable
fun ResultCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    button: String,
    gradient: CardGradient,
    pattern: CardPattern,
    patternScale: Float = 1f,
    secondaryButton: String? = null,
    onSecondaryAction: () -> Unit = {},
    label: String? = null,
    onAction: () -> Unit,
) {
    Box(modifier = modifier) {
        GradientBackground(Modifier.matchParentSize(), gradient.primary, pattern.image, gradient.secondary, patternScale)
        ResultCardContent(title, description, button, secondaryButton, onSecondaryAction, label, onAction)
    }
}

/** What a result card shows over its background: label, title, description and buttons. */
@Composable
fun ResultCardContent(
    title: String,
    description: String,
    button: String,
    secondaryButton: String? = null,
    onSecondaryAction: () -> Unit = {},
    label: String? = null,
    onAction: () -> Unit,
) {
    val colors = ThemeHost.colorsProvider.current
    val typography = ThemeHost.typographyProvider.current
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        if (label != null) {
            AppText(label, Modifier.testTag("result_label"), typography.label14, colors.onPrimary)
            Spacer(Modifier.height(8.dp))
        }
        AppText(title.uppercase(), Modifier.testTag("result_title"), typography.heading30, colors.onPrimary)
        Spacer(Modifier.height(16.dp))
        AppText(description, Modifier.testTag("result_description"), typography.body16, colors.onPrimary)
        Spacer(Modifier.height(32.dp))
        LabeledButton(
            modifier = Modifier.fillMaxWidth().testTag("result_button"),
            text = button,
            color = colors.buttons.primary,
            onClick = onAction,
        )
        if (secondaryButton != null) {
            Spacer(Modifier.height(8.dp))
            LabeledButton(
                modifier = Modifier.fillMaxWidth().testTag("result_secondary_button"),
                text = secondaryButton,
                color = colors.buttons.secondary,
                onClick = onSecondaryAction,
            )
        }
    }
}

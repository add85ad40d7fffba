/*
 * Captures every ButtonContent argument so that the composable can be called again later with the
 * same values and a new composer.
 */
package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.components.ButtonKt

class ButtonContentLambda(
    val onClick: () -> Unit,
    val text: String,
    val modifier: Modifier,
    val style: ButtonStyle,
    val colors: ButtonColorScheme,
    val size: Float,
    val enabled: Boolean,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    // Re-runs the button content with the captured arguments
    override fun invoke(composer: Composer, p2: Int) {
        // Setting the lowest bit of changedFlags asks Compose to run ButtonContent instead of
        // skipping it, and the incoming p2 is ignored.
        ButtonKt.ButtonContent(
            onClick,
            text,
            modifier,
            style,
            colors,
            size,
            enabled,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}

/*
 * Draws the PIN keyboard's button rows inside AppTheme. The rows come from a fixed list of three
 * entries, each pairing an icon with a title string and a text string. PinKeyboard passes this
 * list, the theme tokens, the string resolver and one click callback to PinKeyboardButtons.
 */
package ui.pin

import Ir.D_2
import Ir.e_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import design.CustomTheme
import res.ResourceGroup
import res.firstRowIcon
import res.firstRowText
import res.firstRowTitle
import res.secondRowIcon
import res.secondRowText
import res.secondRowTitle
import res.thirdRowIcon
import res.thirdRowText
import res.thirdRowTitle
import app.rememberme4.StringResolver
import theme.AppTheme

/**
 * Each Triple is ordered icon, title, text, and PinKeyboardButtons receives the list unchanged.
 */
val keyRows: List<Triple<e_2, D_2, D_2>> = listOf(
    Triple(
        ResourceGroup.drawables.firstRowIcon,
        ResourceGroup.strings.firstRowTitle,
        ResourceGroup.strings.firstRowText,
    ),
    Triple(
        ResourceGroup.drawables.secondRowIcon,
        ResourceGroup.strings.secondRowTitle,
        ResourceGroup.strings.secondRowText,
    ),
    Triple(
        ResourceGroup.drawables.thirdRowIcon,
        ResourceGroup.strings.thirdRowTitle,
        ResourceGroup.strings.thirdRowText,
    ),
)

@Composable
fun PinKeyboard(
    modifier: Modifier,
    designTokens: CustomTheme,
    resourceProvider: StringResolver,
    onButtonClick: () -> Unit,
) {
    AppTheme {
        // All buttons share onButtonClick, which takes no arguments, so the callback cannot tell
        // which row was pressed.
        PinKeyboardButtons(
            modifier = modifier,
            rows = keyRows,
            designTokens = designTokens,
            resourceProvider = resourceProvider,
            onButtonClick = onButtonClick,
        )
    }
}

/*
 * Composes the information list with its action button. defaultButtons holds three rows, each
 * pairing an icon with title and description string resources. buttonSection derives a tint filter
 * and a button shape from the design tokens and a text label from the style provider, remembering
 * each. It then remembers the list content built by ButtonListBuilder, keyed on all of these, and
 * hands it to a LazyColumn.
 */
package ui.button.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils
import localisation.ResourceProvider
import ui.compose.style.ComposeStyle
import app.auth.state.InfoRow
import ui.label.ButtonStyleLabel
import app.payments.ui.InputComponentFactory

/** Rows shown in the list above the button. */
val defaultButtons: List<InfoRow> = listOf(
    InfoRow(
        icon = R.drawable.ic_marketplace,
        title = R.string.ckoh_wallet_marketplace_title,
        description = R.string.ckoh_wallet_marketplace_description
    ),
    InfoRow(
        icon = R.drawable.ic_shopping,
        title = R.string.ckoh_wallet_shopping_title,
        description = R.string.ckoh_wallet_shopping_description
    ),
    InfoRow(
        icon = R.drawable.ic_defi,
        title = R.string.ckoh_chain_defi_title,
        description = R.string.ckoh_chain_defi_description
    )
)

/**
 * Every remember below is keyed, so work reruns only when a key changes identity or equality.
 */
@Composable
fun buttonSection(
    styleProvider: InputComponentFactory,
    resourceProvider: ResourceProvider,
    designTokens: DesignTokens,
    onButtonClick: () -> Unit,
    modifier: Modifier,
) {
    // SrcIn keeps each icon's alpha and replaces its colours with the primary colour; rebuilt only
    // when designTokens changes.
    val cachedColor = remember(designTokens) {
        BlendModeColorFilter(Color(Utils.primaryColor(designTokens)), BlendMode.SrcIn)
    }
    val buttonShape = remember(designTokens) { Utils.toButtonShape(designTokens) }

    // Maps the provider's button text style once per provider into the style and state used for
    // the action button label.
    val iconStyle = remember(styleProvider) {
        ButtonStyleLabel(
            style = styleProvider.textStyleMapper.map(styleProvider.buttonTextStyle) as ComposeStyle,
            state = styleProvider.textLabelStateMapper.convert(styleProvider.buttonTextStyle)
        )
    }

    // onButtonClick is one of the keys, so a caller passing a new lambda on each recomposition
    // gets a new content builder each time.
    val buttonFactory = remember(
        cachedColor, resourceProvider, styleProvider, designTokens, onButtonClick, buttonShape, iconStyle
    ) {
        ButtonListBuilder(
            colorFilter = cachedColor,
            resourceProvider = resourceProvider,
            styleProvider = styleProvider,
            designTokens = designTokens,
            onButtonClick = onButtonClick,
            buttonShape = buttonShape,
            label = iconStyle
        )
    }

    // The content lambda from ButtonListBuilder fills the column with headers, rows and the action
    // button.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = buttonFactory
    )
}

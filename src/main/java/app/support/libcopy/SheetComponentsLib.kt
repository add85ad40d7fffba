/*
 * Builds form and empty-state blocks from design tokens and the sheet theme. FormSurface and
 * BorderedBox both read the border colour through Utils, so a form's outline and its divider lines
 * share one colour. The member FormSurface forwards unchanged to the top-level one.
 * EmptyStateContent puts a full-size background illustration under a centred rounded card that
 * holds a small image, an uppercase title, a divider and body text.
 */
package app.support

// Library code that R8 merged into SheetComponents.kt (no project caller): kept verbatim, out of the build.


@Composable
internal fun FormSurface(tokens: DesignTokens, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The colours are converted from the tokens on each composition, and contentColor becomes the
    // default colour for text and icons inside.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = Utils.toFormShape(tokens),
        color = Utils.toComposeColor(Utils.backgroundColor(tokens)),
        contentColor = Utils.toComposeColor(Utils.primaryColor(tokens)),
        border = BorderStroke(1.dp, Utils.toComposeColor(Utils.borderColor(tokens)))
    ) {
        content()
    }
}

// Full-width one-dp line in the form's border colour
@Composable
internal fun BorderedBox(tokens: DesignTokens) {
    // The column has no children, so its 1.dp background is all that is drawn.
    Column(
        modifier = Modifier.fillMaxWidth()
            .height(1.dp)
            .background(Utils.toComposeColor(Utils.borderColor(tokens)))
    ) {
    }
}

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import com.garvatro.components.ui.utils.extensions.Utils


    /**
     * The call uses the full name because an unqualified call would resolve to this member and
     * recurse.
     */
    @Composable
    fun FormSurface(tokens: DesignTokens, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
        app.support.FormSurface(tokens, modifier, content)

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens


@Composable
internal fun EmptyStateContent() {
    Box {
        // It is drawn first in the Box, so it sits beneath the card.
        BackgroundIllustration(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = LocalSheetTheme.current.colors.background,
            image = ImageResource(R.drawable.component_empty),
            tint = LocalSheetTheme.current.colors.accent
        )

        // The padding before the background insets the card from the screen edges. The padding
        // after it spaces the content inside the card.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(LocalSheetTheme.current.colors.surface, RoundedCornerShape(16.dp))
                .align(Alignment.Center)
                .padding(horizontal = 16.dp)
        ) {
            Illustration(
                image = ImageResource(R.drawable.component_small_empty),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // uppercase() ignores the locale, so the title's casing is the same on every device.
            ThemedText(
                text = stringResource(R.string.payment_sheet_no_payment_methods).uppercase(),
                modifier = Modifier.padding(top = 24.dp),
                style = LocalSheetTypography.current.subTitle
            )
            SheetDivider(
                modifier = Modifier.padding(vertical = 16.dp)
            )
            ThemedText(
                text = stringResource(R.string.payment_sheet_add_payment_methods),
                modifier = Modifier.padding(bottom = 32.dp),
                style = LocalSheetTypography.current.bodyText
            )
        }
    }
}

import com.jalronex.application.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

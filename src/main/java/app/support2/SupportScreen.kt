/*
 * Draws the support sheet header: a title row with a close icon, an explanatory body line and a
 * full-width support button. Both public overloads funnel into one private layout. They differ
 * only in whether the caller supplies a title or a modifier.
 */
package app.support2

import app.support.IconComponents.renderIcon

import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.button.TextButton
import app.draw.ResourceId
import app.ui.theme.ThemeHost

object SupportScreen {

    /**
     * The call form of the on-hold transaction's support sheet: [onShareClick] contacts support and
     * [onClose] closes the sheet; a null [title] keeps the sheet's own title.
     */
    @Composable
    fun supportHeader(title: String?, onShareClick: () -> Unit, onClose: () -> Unit) =
        supportHeaderContent(Modifier, title, onClose, onShareClick)

    /**
     * A call that passes only the two lambdas resolves to this overload. Its null title makes the
     * header fall back to the default string resource.
     */
    @Composable
    fun supportHeader(
        modifier: Modifier = Modifier,
        onCloseClick: () -> Unit,
        onSupportClick: () -> Unit
    ) = supportHeaderContent(modifier, null, onCloseClick, onSupportClick)

    @Composable
    private fun supportHeaderContent(
        modifier: Modifier,
        title: String?,
        onCloseClick: () -> Unit,
        onSupportClick: () -> Unit
    ) {
        // Top padding is 32dp, double the 16dp used on the other sides.
        Column(
            modifier = modifier.fillMaxWidth().padding(16.dp, 32.dp, 16.dp, 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Any non-null title replaces the resource string.
                AppText(
                    text = title ?: stringResource(2131888240),
                    style = ThemeHost.typographyProvider.current.heading30
                )

                // Only the 24dp icon is clickable; tapping elsewhere in the row does not close the
                // sheet.
                renderIcon(
                    ResourceId(2131231065),
                    Modifier.size(24.dp).clickable { onCloseClick() }
                )
            }

            Spacer(Modifier.height(12.dp))

            AppText(
                text = stringResource(2131888239),
                style = ThemeHost.typographyProvider.current.body16
            )

            Spacer(Modifier.height(32.dp))

            // The button is centred and full-width, and tapping it invokes onSupportClick, never
            // onCloseClick.
            TextButton(
                modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(),
                text = stringResource(2131888238),
                colors = ThemeHost.colorsProvider.current.buttons.textButton,
                onClick = onSupportClick
            )
        }
    }
}

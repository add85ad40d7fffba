package app.support

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppShapes
import app.ui.theme.ColorTokens
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/*
 * The wallets section's (WalletComposablesKt2.kt) names for the design system's pieces.
 */

/** A tappable area. */
fun Modifier.clickableAction(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** A card's outline in [color]. */
fun outlineBorder(color: Color): BorderStroke = BorderStroke(1.dp, color)

/** The theme's colour tokens, under the name the wallet rows read them. */
val ColorTokens.tokens: ColorTokens get() = this

/** A highlighted text (a row's amount): the primary text colour. */
val ColorTokens.textHighlight: Color get() = textPrimary

/** The wallets card while the user has no wallet: its title and the add-a-wallet prompt; a tap adds one. */
@Composable
fun EmptyWalletsCard(onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().testTag("crypto_wallet_list_empty").clickableAction(onClick),
        shape = AppShapes.card,
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface),
        border = outlineBorder(LocalAppColors.current.border),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.wallet_title), style = LocalAppTypography.current.label14, color = LocalAppColors.current.onBackground)
            Text(text = stringResource(R.string.wallets_empty_add), modifier = Modifier.padding(top = 4.dp), style = LocalAppTypography.current.label14, color = LocalAppColors.current.placeholder)
        }
    }
}

/*
 * Renders the buy-crypto landing screen: a top bar, a scrolling middle section with an
 * illustration, instructions and a bank card row, and a fixed bottom area with two buttons. The
 * screen holds no navigation logic of its own. The back arrow and each button only pass a fixed
 * event object to `onEvent`, and the caller decides what to do with it. `AmountRow` is the
 * reusable icon-plus-two-lines row used inside the card.
 */
package app.buycrypto2

import app.support.ComposeUtils.DrawIcon

import app.support.AppDivider

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.support.SizedSpacer
import app.support.cardBorder
import app.ui.button.TextButton
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppTypography
import app.colors.VengaColors
import ui.toolbar.TopBar
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Click mapping: back to `NavigateBackEvent`, the deposit button to `LoadEuroWalletIdEvent` and
 * the choose button to `ShowCryptoSelectionEvent`. Adding a button means adding an event the
 * handler recognises.
 */
@Composable
internal fun BuyCryptoScreen(
    state: BuyCryptoState,
    onEvent: (BaseEvent) -> Unit,
    modifier: Modifier = Modifier
) {

    // Three stacked children: the top bar, a weighted scrolling column and the bottom button
    // column. Because only the middle one is weighted, the buttons stay pinned to the bottom and
    // only the middle content scrolls.
    Column(modifier = modifier.fillMaxSize()) {
        // Top App Bar
        TopBar(
            title = stringResource(R.string.buy_crypto_title),
            onBackClick = { onEvent(NavigateBackEvent) },
        )

        // `weight(1f)` gives this column whatever height remains after the top bar and bottom
        // buttons are measured. Without it, `verticalScroll` would try to take unbounded height
        // and push the buttons off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SizedSpacer(height = 16.dp)
            // The fixed 290×280 dp box gives the image and the gradient overlay the same bounds.
            // `ContentScale.None` draws the drawable at its own size, centred and clipped to the
            // box rather than scaled.
            Box(
                modifier = Modifier.size(290.dp, 280.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_venga_cards),
                    contentDescription = "",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.None,
                )
                // Fades the bottom of the illustration into the background
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(122.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    AppColors.background.copy(alpha = 0f),
                                    AppColors.background,
                                ),
                            ),
                        )
                        .align(Alignment.BottomEnd),
                )
            }
            SizedSpacer(height = 24.dp)
            // `uppercase()` is applied at runtime with locale-independent rules, so the string
            // resource itself need not be capitalised. The test tag lets UI tests locate this
            // title.
            AppText(
                text = stringResource(R.string.buy_crypto_instructions_title).uppercase(),
                modifier = Modifier
                    .testTag("buy_crypto_first_title")
                    .padding(horizontal = 16.dp),
                style = LocalAppTypography.current.heading30,
                color = VengaColors.current.tokens.textPrimary,
                textAlign = TextAlign.Center,
            )
            SizedSpacer(height = 12.dp)

            // The literal "€12" is passed as the format argument and substituted into the
            // resource's placeholder. Changing the amount means editing this call, not the
            // translation.
            AppText(
                text = stringResource(R.string.buy_crypto_instructions, "€12"),
                style = LocalAppTypography.current.caption14,
                color = AppColors.textSecondary,
            )

            SizedSpacer(height = 12.dp)

            // The horizontal padding matches the title's 16 dp inset. Background and border come
            // from the theme tokens, so the card follows the active colour scheme.
            Card(
                modifier = Modifier.padding(horizontal = 16.dp),
                shape = AppShapes.card,
                colors = CardDefaults.cardColors(containerColor = VengaColors.current.tokens.cardBackground),
                border = cardBorder(color = VengaColors.current.tokens.border),
            ) {
                // Here the row's `amount` slot carries a description string rather than a number.
                AmountRow(
                    icon = R.drawable.ic_bank,
                    title = stringResource(R.string.buy_crypto_card_title),
                    amount = stringResource(R.string.buy_crypto_card_description),
                )
            }

            SizedSpacer(height = 32.dp)
        }

        // Bottom buttons
        Column {
            // The divider marks where the scrolling content ends and the fixed buttons begin.
            AppDivider()

            SizedSpacer(height = 12.dp)

            // Deposit Fiat Button
            TextButton(
                modifier = Modifier
                    .testTag("deposit_information")
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.buy_crypto_deposit_sepa),
                colors = VengaColors.current.buttons.primary,
                onClick = { onEvent(LoadEuroWalletIdEvent) },
            )

            SizedSpacer(height = 12.dp)

            // Choose Crypto Button
            TextButton(
                modifier = Modifier
                    .testTag("change_crypto_button")
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.buy_crypto_choose_crypto),
                onClick = { onEvent(ShowCryptoSelectionEvent) },
            )

            // The trailing spacer keeps the last button 12 dp above the bottom edge.
            SizedSpacer(height = 12.dp)
        }
    }
}

/**
 * Lays out `[16 dp][icon][8 dp][title over amount][16 dp]`. The text column takes `weight(1f)`, so
 * long text wraps inside the remaining width instead of pushing the trailing inset off the row.
 */
@Composable
fun AmountRow(
    @DrawableRes icon: Int,
    title: String,
    amount: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SizedSpacer(width = 16.dp)
        // The icon is always tinted with the accent colour, whatever colours the drawable has.
        DrawIcon(
            id = icon,
            tint = AppColors.accent
        )
        SizedSpacer(width = 8.dp)
        Column(
            modifier = Modifier.weight(1f),
        ) {
            AppText(
                text = title,
                style = LocalAppTypography.current.body16,
                color = VengaColors.current.tokens.textPrimary
            )
            SizedSpacer(height = 2.dp)
            // The second line uses a smaller caption style and a muted colour, so it reads as
            // secondary to the title.
            AppText(
                text = amount,
                style = LocalAppTypography.current.caption12,
                color = AppColors.textMuted
            )
        }
        SizedSpacer(width = 16.dp)
    }
}

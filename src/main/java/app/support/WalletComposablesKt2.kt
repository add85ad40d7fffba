/*
 * Renders a wallets section with a header row (title plus a round add button) over either a card
 * of wallet rows or an empty-state card. Every tap becomes an event sent to the single onEvent
 * callback: the add button and the empty card send WalletBuyClicked, and a row sends
 * CryptoWalletClickedEvent carrying that wallet's uuid. CoinItem draws one row from a
 * CryptoWalletItem and hands the item back through its onClick, which WalletsSection maps to the
 * event. The file ends with two standalone helpers, one for rotation and one for scale.
 */
package app.support

import com.jalronex.application.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.wallet.overview.WalletOverviewEvent as EventDispatchAction
import app.wallet.overview.CryptoWalletClickedEvent
import app.wallet.overview.WalletBuyClicked
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.wallet.overview.Change
import app.wallet.overview.ChangeColor
import app.support.IconComponents.renderIcon
import app.wallet.overview.CryptoWalletItem

/**
 * The caller owns loading and list state. This only picks what to draw from isLoading and wallets
 * and reports taps, holding no state of its own.
 */
@Composable
public fun WalletsSection(modifier: Modifier = Modifier, isLoading: Boolean, wallets: List<CryptoWalletItem>, onEvent: (EventDispatchAction) -> Unit) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(R.string.wallet_title), modifier = Modifier.testTag("wallets_title_small"), style = LocalAppTypography.current.smallLabel, color = LocalAppColors.current.onBackground)
            Spacer(modifier = Modifier.width(8.dp))
            // The clip comes before background, so the surface fill is drawn as a 28dp circle. The
            // 20dp icon inside is centred, leaving a 4dp ring on each side.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(LocalAppColors.current.surface)
                    .clickableAction { onEvent(WalletBuyClicked) }
            ) {
                Icon(
                    painter = painterResource(R.drawable.tab_wallet_add),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center)
                        .testTag("my_assets_icon"),
                    tint = LocalAppColors.current.tint
                )
            }
        }
        Spacer(modifier = Modifier.size(24.dp))
        // Once loading has finished, an empty list shows the empty-state card instead of a card with no rows.
        if (wallets.isEmpty()) {
            // While loading with an empty list, nothing is drawn below the 24dp spacer. The empty
            // card only appears once isLoading is false.
            if (!isLoading) EmptyWalletsCard { onEvent(WalletBuyClicked) }
        } else {
            Card(
                modifier = Modifier.testTag("crypto_wallet_list"),
                shape = AppShapes.card,
                colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                border = outlineBorder(LocalAppColors.current.border)
            ) {
                // Rows appear in list order. CoinItem passes its own item back to onClick, so `it`
                // here is the tapped wallet, and only its cryptoWalletUuid goes into the event.
                wallets.forEach { wallet ->
                    CoinItem(item = wallet, onClick = { onEvent(CryptoWalletClickedEvent(it.cryptoWalletUuid)) })
                }
            }
        }
    }
}

@Composable
internal fun CoinItem(modifier: Modifier = Modifier, item: CryptoWalletItem, onClick: (CryptoWalletItem) -> Unit) {
    // The clickable sits before the 16dp horizontal padding, so the ripple and tap area cover the
    // full 71dp row, inset included. The remembered interaction source stays the same across
    // recompositions. The test tags are built from currencyName, so two wallets with the same name
    // get the same tags.
    Row(
        modifier = modifier
            .height(71.dp)
            .testTag("coin_item_${item.currencyName}")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick(item) }
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Icon
        renderIcon(
            item.iconSource,
            Modifier
                .size(36.dp)
                .testTag("coin_icon_${item.currencyName}")
        )
        Spacer(modifier = Modifier.size(8.dp))
        Column {
            // Text: Coin name
            Text(
                item.currencyName,
                modifier = Modifier
                    .testTag("currency_name_${item.currencyName}"),
                color = LocalAppColors.current.onBackground,
                style = LocalAppTypography.current.label14
            )

            // Change: Value (if value exist)
            item.change?.let { change ->
                Spacer(modifier = Modifier.size(2.dp))
                // Shown only when change is non-null. The value is drawn as a pill with a 1dp
                // circular border whose colour comes from change.color.
                Text(
                    change.value,
                    style = LocalAppTypography.current.body16,
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = when (change.color) {
                                // The when is used as a value with no else branch, so it must
                                // cover every ChangeColor case. These colours come from AppColors
                                // directly, not from the LocalAppColors composition local used for
                                // the text.
                                ChangeColor.GREEN -> AppColors.changePositive
                                ChangeColor.RED -> AppColors.changeNegative
                                ChangeColor.GRAY -> AppColors.changeNeutral
                            },
                            shape = CircleShape
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp)
                        .testTag("coin_change_${item.currencyName}"),
                    color = LocalAppColors.current.onBackground
                )
            }
        }
        // The weighted spacer takes whatever width the row has left, pushing the balance column to
        // the end.
        Spacer(modifier = Modifier.weight(1f))

        // Balance
        Column(horizontalAlignment = Alignment.End) {
            Text(
                item.balanceText,
                color = LocalAppColors.current.tokens.textHighlight,
                style = LocalAppTypography.current.label14,
                modifier = Modifier.testTag("crypto_wallet_balance_${item.currencyName}")
            )
            // Unlike the other tags in the row, this one is not tied to currencyName, so every row
            // carries the same tag.
            Text(
                text = item.balanceFiatText,
                color = LocalAppColors.current.onBackground,
                style = LocalAppTypography.current.body16Light,
                modifier = Modifier
                    .testTag("crypto_wallet_balance_primary")
            )
        }
    }
}

// Maps a rotation in degrees to the number of quarter turns.
public fun rotationToQuarterTurns(rotation: Int): Int =
    when (rotation) {
        // Only exact multiples of 90 from 0 to 270 are accepted. For example, 270 gives 3, while
        // -90 or 360 throw IllegalArgumentException.
        0 -> 0
        90 -> 1
        180 -> 2
        270 -> 3
        else -> throw IllegalArgumentException("Invalid rotation: $rotation")
    }

// Horizontal scale through a graphics layer; an identity scale needs no layer.
public fun scaleModifier(scale: Float): Modifier =
    if (scale == 1f) Modifier
    else Modifier.graphicsLayer(scaleX = scale, scaleY = 1f)

/*
 * Builds the Compose UI for a wallet overview screen and a helper that resolves a ViewModel. The
 * screen is a pull-to-refresh column that can show a dismissible promotional banner above fiat
 * wallet rows and a crypto wallet section. Data comes in only through WalletsState. Every user
 * action goes out as a WalletOverviewEvent through one onEvent callback. Apart from one remembered
 * interaction source, the composables keep no state of their own, so hiding a banner or ending a
 * refresh needs the caller to send a new state.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import banner.BannerChip
import app.designsystem.R as DesignSystemR
import app.ui.button.LinkButton
import app.ui.refresh.RefreshableContent
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.wallet.overview.CloseElbeTraBannerEvent
import app.wallet.overview.FiatWalletClickedEvent
import app.wallet.overview.RefreshEvent
import app.wallet.overview.WalletOverviewEvent
import app.wallet.overview.WalletsState
import kotlin.reflect.KClass

/**
 * Draws a pill-shaped chip with the chip's own text and colors, and calls onClick when it is
 * tapped.
 */
@androidx.compose.runtime.Composable
fun showVerificationChip(
    chip: BannerChip,
    onClick: () -> Unit,
) {
    // Order matters: the clip comes first, so the rectangular background is cut to the 40%-rounded
    // shape. The padding comes after the click modifier, so the padded area around the text can be
    // tapped too.
    val modifier = Modifier
        .clip(RoundedCornerShape(percent = 40))
        .background(chip.backgroundColor, RectangleShape)
        .appClickable(onClick)
        .padding(horizontal = 16.dp, vertical = 4.dp)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = chip.text,
            style = LocalAppTypography.current.caption12,
            color = chip.textColor,
            modifier = Modifier.testTag(tag = "verification_status_banner_chip"),
        )
    }
}

/**
 * Draws a bordered promotional card with a title, description and learn-more link, an illustration
 * on the right, and a close icon at the top-right. The card, the link and the close icon each send
 * a different event.
 */
@androidx.compose.runtime.Composable
fun showElbeTraBanner(
    modifier: Modifier = Modifier,
    onEvent: (WalletOverviewEvent) -> Unit,
) {
    Box(
        modifier = modifier.testTag(tag = "wallets_trade_only_banner").fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 20dp top padding is applied before the border, so it sits outside the border as
        // blank space above the card. The 16dp start padding is applied after it, so it sits
        // inside. The remembered interaction source is created once and reused across
        // recompositions, and the null indication means a tap on the card shows no press effect.
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .border(2.dp, AppColors.bannerBorder, AppShapes.banner)
                .padding(start = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onEvent(WalletsEvent.ElbeTraBannerClicked) },
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Gap(height = 12.dp)
            // The 180dp end padding keeps the text clear of the illustration, which takes 167dp
            // plus 12dp of padding (179dp) at the right edge. The description below uses the same
            // value.
            AppText(
                text = stringResource(id = DesignSystemR.string.compose_wallet_trade_only_banner_title),
                style = LocalAppTypography.current.heading30,
                color = LocalAppColors.current.onBackground,
                modifier = Modifier.padding(end = 180.dp),
            )
            AppText(
                text = stringResource(id = DesignSystemR.string.compose_wallet_trade_only_banner_description),
                style = LocalAppTypography.current.label12,
                color = AppColors.onBanner,
                modifier = Modifier.padding(end = 180.dp),
            )
            Gap(height = 8.dp)
            // The link has its own click handler, so a tap on it sends LearnMoreClicked rather
            // than the card's click event.
            LinkButton(
                modifier = Modifier.testTag(tag = "wallets_trade_only_banner_learn_more"),
                text = stringResource(id = DesignSystemR.string.compose_wallet_trade_only_banner_learn_more),
                onClick = { onEvent(WalletsEvent.LearnMoreClicked) },
            )
            Gap(height = 16.dp)
        }
        // This image is a sibling of the Column inside the Box, so it is drawn over the card,
        // centered vertically at the end. It is decorative, so it has no content description.
        Image(
            painter = painterResource(id = DesignSystemR.drawable.image_share_to_peers),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .align(Alignment.CenterEnd)
                .size(width = 167.dp, height = 153.dp),
        )
        // Drawn last, so it sits above the card and the image. The padding comes before the click
        // modifier, so the 7dp and 28dp offsets position the icon without enlarging its tap area.
        DrawableIcon(
            resId = 2131231075,
            modifier = Modifier
                .testTag(tag = "wallets_trade_only_banner_close")
                .align(Alignment.TopEnd)
                .padding(horizontal = 7.dp, vertical = 28.dp)
                .appClickable { onEvent(CloseElbeTraBannerEvent) },
            tint = AppColors.onBanner,
        )
    }
}

/**
 * Draws a rounded card with a title, description and optional chip, with an icon drawn over its
 * right side. The card and the chip both call the same onClick.
 */
@androidx.compose.runtime.Composable
fun showStatusBanner(
    modifier: Modifier,
    title: String,
    description: String,
    @androidx.annotation.DrawableRes
    iconResId: Int,
    onClick: () -> Unit,
    chip: BannerChip?,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Clipping to 12dp before the background and border keeps the fill, the outline and the
        // click area on the same rounded shape.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(LocalAppColors.current.surface, RectangleShape)
                .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(12.dp))
                .appClickable(onClick)
                .padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 0.dp,
                    // leave room below the chip when one is shown
                    bottom = if (chip != null) 16.dp else 12.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this column the width left in the row. The 100dp end padding keeps
            // the text away from the right side, where the icon is drawn.
            Column(
                modifier = Modifier.weight(1f, fill = true).padding(end = 100.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = title,
                        style = LocalAppTypography.current.heading30,
                        modifier = Modifier.testTag(tag = "verification_status_banner_title"),
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The description is capped at 171dp wide, so long text wraps instead of reaching
                // toward the icon.
                AppText(
                    text = description,
                    style = LocalAppTypography.current.caption12,
                    color = LocalAppColors.current.placeholder,
                    modifier = Modifier
                        .widthIn(max = 171.dp)
                        .testTag(tag = "verification_status_banner_description"),
                )
                // With no chip, neither the spacer nor the chip is added, and the bottom padding
                // above falls back to 12dp.
                if (chip != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    app.support.showVerificationChip(chip = chip, onClick = onClick)
                }
            }
        }
        // Drawn after the Row, so it appears over the card. The icon is a 127dp square aligned to
        // the end and shifted 14.5dp left. ContentScale.Fit keeps the drawable's aspect ratio
        // inside that square.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier
                .size(127.dp)
                .align(Alignment.CenterEnd)
                .offset(x = (-14.5).dp),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Lays out the full wallet screen from WalletsState, forwarding every interaction to onEvent.
 */
@androidx.compose.runtime.Composable
fun showWalletScreen(
    modifier: Modifier,
    state: WalletsState,
    onEvent: (WalletOverviewEvent) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize().testTag(tag = "wallet_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Weight 1f with fill makes the refreshable area take all the column's remaining height.
        // Pulling sends RefreshEvent, and the spinner follows state.isRefreshing.
        RefreshableContent(
            isRefreshing = state.isRefreshing,
            onRefresh = { onEvent(RefreshEvent) },
            modifier = Modifier.weight(weight = 1f, fill = true),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // The banner appears only while this flag is true. Its close icon just sends
            // CloseElbeTraBannerEvent, so the banner goes away only when new state clears the
            // flag.
            if (state.isElbeTraAssetsBannerVisible) {
                app.support.showElbeTraBanner(
                    onEvent = onEvent,
                )
            }
            // The wallets under it: the fiat rows, then the crypto section (a null list is a section not shown).
            state.fiatWallets?.forEach { FiatWalletRow(item = it) { wallet -> onEvent(FiatWalletClickedEvent(wallet.fiatWalletId)) } }
            // The section is always drawn with isLoading set to false, and it gets onEvent so it
            // can send its own events.
            state.cryptoWallets?.let { WalletsSection(isLoading = false, wallets = it, onEvent = onEvent) }
        }
    }
}

/**
 * Picks a factory in this order: an explicit factory if one is given, otherwise the owner's
 * default factory if the owner has one, otherwise ViewModelProvider.create on the owner. The first
 * two branches pass extras through; the last one does not use them.
 */
@androidx.compose.runtime.Composable
fun obtainViewModel(
    modelClass: KClass<out ViewModel>,
    owner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): ViewModel {
    val provider = when {
        factory != null -> {
            ViewModelProvider(store = owner.viewModelStore, factory = factory, defaultCreationExtras = extras)
        }
        owner is HasDefaultViewModelProviderFactory -> {
            ViewModelProvider(
                store = owner.viewModelStore,
                factory = owner.defaultViewModelProviderFactory,
                defaultCreationExtras = extras,
            )
        }
        else -> ViewModelProvider.create(owner)
    }
    // With a null key, the provider stores the model under its class, so every call for that class
    // on the same owner gets the same instance. A non-null key stores it separately, so keys "a"
    // and "b" for the same class give two instances.
    return when (key) {
        null -> provider[modelClass]
        else -> provider[key, modelClass]
    }
}

/*
 * Builds the Compose UI of a sheet where the user picks a crypto asset to sell. It draws
 * everything from the given ZaldaVexState and reports taps through the onEvent callback.
 * renderSellScreen draws a fixed header and then switches on state.loadingState. When loaded it
 * lists one renderCryptoItem per asset; while loading it shows six renderPlaceholderItem rows; on
 * error or empty it shows renderIconMessage, and the error case adds a retry button. The only taps
 * handled emit AssetSelected, CloseClicked or RetryClicked, and the caller must turn these into a
 * new state. withAlpha and SellScreenUtils.applyAlpha both fade a modifier, but only withAlpha
 * skips the layer at full opacity.
 */
package app.support

import androidx.compose.ui.draw.alpha
import app.support.ComposeUtils.DrawIcon

import app.support.IconComponents.renderIcon


import app.support.Gap as AppSpacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.zaldavex.AssetItem
import app.zaldavex.ZaldaVexEvent
import app.zaldavex.ZaldaVexState
import app.zaldavex.LoadingState
import app.scrolling.rememberListScrollState
import app.scrolling.verticalScrollable
import app.ui.button.LabeledButton
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppTypography
import java.util.Locale

/**
 * Renders one crypto asset row in the sell screen.
 * @param asset the crypto asset item
 * @param modifier the modifier
 * @param onEvent the event callback
 */
@Composable
fun renderCryptoItem(
    asset: AssetItem,
    modifier: Modifier = Modifier,
    onEvent: (ZaldaVexEvent) -> Unit,
) {
    // The whole 68dp row is the tap target and sends AssetSelected with this asset. The test tag
    // embeds asset.code, so two assets sharing a code would produce duplicate tags.
    Row(
        modifier = clickable(
            modifier.testTag("choose_crypto_to_sell_item_" + asset.code).fillMaxWidth().height(68.dp)
        ) { onEvent(ZaldaVexEvent.AssetSelected(asset)) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppSpacer(width = 27.dp)
        // The 36dp circle matches the first shimmer box in renderPlaceholderItem, so swapping
        // placeholders for real rows keeps the icon position.
        renderIcon(asset.icon, tintModifier(Modifier.size(36.dp), CircleShape))
        AppSpacer(width = 8.dp)
        val label = LocalAppTypography.current.label14
        // This tag uses currencyName rather than code, so any spaces or symbols in the name end up
        // in the tag unchanged.
        AppText(
            text = asset.currencyName,
            modifier = Modifier.testTag("choose_crypto_to_sell_currency_name_" + asset.currencyName),
            style = label
        )
        BoxArea(false)
        // fillMaxHeight takes the 68dp row height, so Arrangement.Center stacks balance and fiat
        // value around the row's middle, right-aligned.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            AppText(text = asset.balance, style = label.copy(color = AppColors.textSecondary))
            AppSpacer(height = 2.dp)
            AppText(text = asset.balanceInFiat, style = LocalAppTypography.current.caption14)
        }
        AppSpacer(width = 27.dp)
    }
}

/**
 * Renders the placeholder item while the sell screen loads.
 * @param modifier the modifier
 */
@Composable
fun renderPlaceholderItem(
    modifier: Modifier = Modifier,
) {
    // This row has no click handler and no test tags, so loading rows cannot be selected.
    Row(
        modifier = modifier.fillMaxWidth().height(68.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppSpacer(width = 27.dp)
        // The three shimmer boxes stand where the real row puts its icon (36dp circle), name
        // (60x16) and balance (92x21). The spacers copy the 27dp and 8dp insets of
        // renderCryptoItem.
        Box(shimmer(tintModifier(Modifier.size(36.dp), CircleShape)))
        AppSpacer(width = 8.dp)
        Box(shimmer(tintModifier(Modifier.size(60.dp, 16.dp), AppShapes.small)))
        BoxArea(false)
        Box(shimmer(tintModifier(Modifier.size(92.dp, 21.dp), AppShapes.small)))
        AppSpacer(width = 27.dp)
    }
}

/**
 * Renders the whole sell screen for the given state.
 * @param state the screen state
 * @param modifier the modifier
 * @param onEvent the event callback
 */
@Composable
fun renderSellScreen(
    state: ZaldaVexState,
    modifier: Modifier = Modifier,
    onEvent: (ZaldaVexEvent) -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        AppSpacer(height = 12.dp)
        // Drag handle of the sheet
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(36.dp, 5.dp)
                .background(AppColors.handle, CircleShape)
        )
        AppSpacer(height = 12.dp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppSpacer(width = 27.dp)
            // Uppercasing with Locale.ROOT makes the result independent of the device locale. For
            // example, a Turkish locale would otherwise change how "i" is uppercased.
            AppText(
                text = localizedString(2131887444).uppercase(Locale.ROOT),
                modifier = Modifier.testTag("choose_crypto_to_sell_title").width(250.dp),
                style = LocalAppTypography.current.heading30.copy(lineHeight = 30.sp)
            )
            BoxArea(false)
            // The close icon is 32dp with a circular shape, and a tap sends CloseClicked. The 16dp
            // end inset is smaller than the 27dp used elsewhere.
            DrawIcon(
                2131231067,
                clickable(tintModifier(Modifier.testTag("choose_crypto_to_sell_close").size(32.dp), CircleShape)) {
                    onEvent(ZaldaVexEvent.CloseClicked)
                }
            )
            AppSpacer(width = 16.dp)
        }
        AppSpacer(height = 32.dp)
        // Two column labels from string resources sit above the list's name and balance columns.
        Row {
            AppSpacer(width = 27.dp)
            val body = LocalAppTypography.current.body16
            AppText(
                text = localizedString(2131886133),
                style = body,
                color = AppColors.textSecondary
            )
            BoxArea(false)
            AppText(
                text = localizedString(2131886225),
                style = body,
                color = AppColors.textSecondary
            )
            AppSpacer(width = 28.dp)
        }
        // Any LoadingState value other than the four listed falls to the empty else branch, which
        // renders only the header.
        when (state.loadingState) {
            LoadingState.LOADED -> {
                AppSpacer(height = 8.dp)
                // Only the loaded list scrolls. The nested-scroll interop connection lets this
                // scroll cooperate with a surrounding View-based nested-scroll parent, such as the
                // hosting sheet.
                Column(
                    modifier = verticalScrollable(
                        Modifier.nestedScroll(rememberNestedScrollInteropConnection(), null),
                        rememberListScrollState(),
                        true
                    )
                ) {
                    // An empty assets list in the LOADED state shows nothing under the headers,
                    // because that case is left to LoadingState.EMPTY. EdgeEffectIcon follows
                    // every item, including the last.
                    for (asset in state.assets) {
                        renderCryptoItem(asset = asset, onEvent = onEvent)
                        EdgeEffectIcon(Modifier.padding(horizontal = 27.dp))
                    }
                }
            }
            LoadingState.LOADING -> {
                AppSpacer(height = 8.dp)
                // Six placeholder rows are drawn whatever the real asset count will be. They are
                // not scrollable.
                repeat(6) {
                    renderPlaceholderItem()
                    EdgeEffectIcon(Modifier.padding(horizontal = 27.dp))
                }
            }
            LoadingState.ERROR -> {
                AppSpacer(height = 24.dp)
                renderIconMessage(
                    icon = 2131231107,
                    title = localizedString(2131886943),
                    message = localizedString(2131886949)
                )
                VerticalBoxArea(false)
                // The retry button only emits RetryClicked. The error view stays until the caller
                // supplies a state with another loadingState.
                LabeledButton(
                    modifier = Modifier.padding(horizontal = 27.dp),
                    text = localizedString(2131888270),
                    onClick = { onEvent(ZaldaVexEvent.RetryClicked) }
                )
                AppSpacer(height = 12.dp)
            }
            LoadingState.EMPTY -> {
                AppSpacer(height = 24.dp)
                renderIconMessage(
                    icon = 2131231471,
                    title = localizedString(2131886949),
                    message = localizedString(2131886930)
                )
            }
            else -> {}
        }
    }
}

/**
 * Renders an icon with a title and a message.
 * @param icon the icon resource id
 * @param title the title
 * @param message the message
 * @param modifier the modifier
 */
@Composable
fun renderIconMessage(
    icon: Int,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    // Children are centered horizontally. The message's 32dp padding and TextAlign.Center make
    // long text wrap as a centered block.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DrawIcon(icon)
        AppSpacer(height = 16.dp)
        AppText(
            text = title,
            style = LocalAppTypography.current.heading30,
            color = AppColors.textSecondary
        )
        AppSpacer(height = 8.dp)
        AppText(
            text = message,
            modifier = Modifier.padding(horizontal = 32.dp),
            style = LocalAppTypography.current.body16,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Applies the given alpha; a fully opaque alpha leaves the modifier untouched.
 */
fun withAlpha(modifier: Modifier, alpha: Float): Modifier {
    // The check is exact float equality, so 0.999f still adds a graphics layer. Returning the
    // modifier unchanged avoids adding a layer when nothing would be faded.
    if (alpha == 1.0f) {
        return modifier
    }
    return modifier.graphicsLayer(alpha = alpha)
}

/** This file's helpers as the exchange form calls them. */
object SellScreenUtils {
    /** [modifier] drawn at [alpha] opacity. */
    @JvmStatic
    fun applyAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}

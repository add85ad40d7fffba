/*
 * Renders the sheet for choosing a crypto asset to buy, and adds ASCII case helpers and
 * exchange-provider icon and name lookups. ChooseCryptoToBuySuccess draws a handle, a title row
 * with a close icon and column headers. It then switches on state.status to show the asset list,
 * an error block with retry, shimmer placeholders or an empty block. Every user action leaves
 * through the single onEvent callback as a UiAction. The private row composables use the same 68
 * dp height and 27 dp side insets, so placeholder rows line up with real ones.
 */
package app.support

import app.support.rowSpacer as HorizontalWeightSpacer

import androidx.compose.foundation.lazy.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buycrypto3.AssetItem
import app.buycrypto3.ResultState
import app.buycrypto3.ChooseCryptoToBuyState as ChooseCryptoState
import app.buycrypto3.UiAction
import app.keyboard.DynamicText
import app.keyboard.StringResource
import app.keyboard.UiText
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppTypography
import app.ui.button.PrimaryButton
import com.jalronex.R
import com.jalronex.domain.entities.network.exchange.ExchangeProviderCode
import java.util.Locale

/**
 * Stacks an icon, a title and a centred description; the error and empty states both use it. A
 * null titleTestTag leaves the title untagged, and the modifier argument is applied to the outer
 * Column only, never to the texts.
 */
@Composable
private fun AppInfoBlock(
    iconRes: Int,
    modifier: Modifier = Modifier,
    title: String,
    desc: String,
    titleTestTag: String?
) {
    Column(
        modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppIcon(iconRes = iconRes, tint = Color.Unspecified)
        FixedSpacer(height = 16.dp)
        AppText(
            text = title,
            style = LocalAppTypography.current.heading30,
            modifier = titleTestTag?.let { Modifier.testTag(it) } ?: Modifier,
            color = AppColors.textSecondary,
        )
        FixedSpacer(height = 8.dp)
        AppText(
            text = desc,
            modifier = Modifier.padding(horizontal = 32.dp),
            style = LocalAppTypography.current.body16,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The whole row is one click target that sends OnClickCrypto carrying this item. Test tags are
 * built from item.code for the row and item.name for the label, so two items with the same name
 * share a label tag.
 */
@Composable
private fun AssetItem(item: AssetItem, modifier: Modifier = Modifier, callback: (UiAction) -> Unit) {
    Row(
        modifier = modifier
            .testTag("choose_crypto_to_buy_item_${item.code}")
            .fillMaxWidth()
            .height(68.dp)
            .appClickable { callback(UiAction.OnClickCrypto(item)) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FixedSpacer(width = 27.dp)
        AssetIcon(item.icon, Modifier.size(36.dp).clip(CircleShape))
        FixedSpacer(width = 8.dp)
        AppText(
            text = item.name,
            style = LocalAppTypography.current.body16,
            modifier = Modifier.testTag("choose_crypto_to_buy_currency_name_${item.name}")
        )
        // Sits between name and price in the same position as in the header row, so the price
        // column lines up under the "price" heading.
        HorizontalWeightSpacer(false)
        AppText(
            text = item.price,
            style = LocalAppTypography.current.label14,
        )
        FixedSpacer(width = 27.dp)
    }
}

// Shimmering placeholder shown while the asset list is loading
@Composable
private fun AssetItemLoading(modifier: Modifier = Modifier) {
    // Sizes mirror AssetItem: a 36 dp circle stands in for the icon, a 60x16 dp bar for the name
    // and a 92x21 dp bar for the price.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(68.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FixedSpacer(width = 27.dp)
        Spacer(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .shimmer()
        )
        FixedSpacer(width = 8.dp)
        Spacer(
            modifier = Modifier
                .size(60.dp, 16.dp)
                .clip(AppShapes.small)
                .shimmer()
        )
        HorizontalWeightSpacer(false)
        Spacer(
            modifier = Modifier
                .size(92.dp, 21.dp)
                .clip(AppShapes.small)
                .shimmer()
        )
        FixedSpacer(width = 27.dp)
    }
}

/**
 * Despite its name, this draws every status, not only success; the top part (handle, title,
 * headers) is shown in all of them. The modifier is extended with fillMaxSize, so callers should
 * not pass a conflicting size.
 */
@Composable
fun ChooseCryptoToBuySuccess(
    state: ChooseCryptoState, modifier: Modifier = Modifier, onEvent: (UiAction) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        FixedSpacer(height = 12.dp)
        // A 36x5 dp pill drawn with a circle shape, centred, acting as the sheet's handle.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(36.dp, 5.dp)
                .background(AppColors.sheetHandle, CircleShape)
        )
        FixedSpacer(height = 12.dp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            FixedSpacer(width = 27.dp)
            // The resource string is uppercased at render time, so the resource itself can stay in
            // normal case. The fixed 250 dp width bounds the title independently of the close icon
            // beside it.
            AppText(
                text = stringResource(R.string.choose_asset_screen_title).uppercase(),
                style = LocalAppTypography.current.heading30.copy(lineHeight = 30.sp),
                modifier = Modifier.testTag("choose_crypto_to_buy_title").width(250.dp),
            )
            HorizontalWeightSpacer(false)
            FixedSpacer(width = 24.dp)
            AppIcon(
                iconRes = R.drawable.ic_close,
                modifier = Modifier
                    .testTag("choose_crypto_to_buy_close")
                    .size(32.dp)
                    .clip(CircleShape)
                    .appClickable { onEvent(UiAction.OnClose) },
                tint = Color.Unspecified,
            )
            FixedSpacer(width = 16.dp)
        }
        FixedSpacer(height = 32.dp)
        // Header row; its trailing gap is 28 dp against the 27 dp used in item rows.
        Row {
            FixedSpacer(width = 27.dp)
            AppText(
                text = stringResource(R.string.asset),
                style = LocalAppTypography.current.body16,
                color = AppColors.textSecondary,
            )
            HorizontalWeightSpacer(false)
            AppText(
                text = stringResource(R.string.price),
                style = LocalAppTypography.current.body16,
                color = AppColors.textSecondary,
            )
            FixedSpacer(width = 28.dp)
        }

        // Any ResultState not listed here falls to the empty else branch, which leaves only the
        // header part on screen.
        when (state.status) {
            ResultState.SUCCESS -> {
                FixedSpacer(height = 8.dp)
                // The nested-scroll interop connection lets this Compose scroll cooperate with a
                // View-based scrolling parent. Items are composed eagerly with forEach inside
                // verticalScroll, so every item in state.items is built at once.
                Column(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .verticalScroll(rememberScrollState())
                ) {
                    // A divider follows every item, including the last one.
                    state.items.forEach { item ->
                        AssetItem(item, callback = onEvent)
                        AppDivider(Modifier.padding(horizontal = 27.dp))
                    }
                }
            }

            ResultState.ERROR -> {
                FixedSpacer(height = 24.dp)
                AppInfoBlock(
                    iconRes = R.drawable.choose_crypto_error,
                    modifier = Modifier,
                    title = stringResource(R.string.error_screen_title),
                    desc = stringResource(R.string.error_screen_body),
                    titleTestTag = "choose_crypto_to_buy_error_title",
                )
                VerticalWeightSpacer(false)
                // Retry only emits OnRetry; the status shown here changes only when the caller
                // supplies a new state.
                PrimaryButton(
                    modifier = Modifier
                        .padding(horizontal = 27.dp)
                        .testTag("choose_crypto_to_buy_try_again"),
                    text = stringResource(R.string.try_again),
                    onClick = { onEvent(UiAction.OnRetry) },
                )
                FixedSpacer(height = 12.dp)
            }

            ResultState.LOADING -> {
                FixedSpacer(height = 8.dp)
                // Always exactly six placeholder rows, whatever the number of items that will
                // load.
                for (i in 0 until 6) {
                    AssetItemLoading()
                    AppDivider(Modifier.padding(horizontal = 27.dp))
                }
            }

            ResultState.EMPTY -> {
                FixedSpacer(height = 24.dp)
                AppInfoBlock(
                    iconRes = R.drawable.choose_crypto_empty,
                    modifier = Modifier,
                    title = stringResource(R.string.empty_screen_title),
                    desc = stringResource(R.string.empty_screen_body),
                    titleTestTag = "choose_crypto_to_buy_empty_title",
                )
            }

            else -> {}
        }
    }
}

// ASCII-only case-insensitive comparison
fun String.equalsIgnoreCase(other: String): Boolean {
    // Example: "Btc" vs "BTC" has the same length, and 't' vs 'T' passes the letter check below,
    // so the result is true. Strings of different length return false before any character is
    // read.
    val length: Int = this.length
    if (this === other) return true
    if (length != other.length) return false
    for (k in 0 until length) {
        val c1 = this.get(k)
        val c2 = other.get(k)
        if (c1 != c2) {
            // OR-ing 32 maps 'A'..'Z' onto 'a'..'z', and subtracting 97 gives 0..25 for letters.
            // For example, 'T' (84) becomes 116 and then 19, as does 't'. Any other code, such as
            // '@' giving -1 or any char at or above 128 giving at least 31, falls outside 0..25
            // and makes the pair unequal.
            val u1 = (c1.code or 32) - 97
            if (u1 < 0 || u1 >= 26 || u1 != ((c2.code or 32) - 97)) {
                return false
            }
        }
    }
    return true
}

// Converts only ASCII 'A'..'Z' to lower case
fun String.asciiLowercase(): String {
    val length = this.length
    var i = 0
    // Scans until the first uppercase ASCII letter; a string without one never allocates.
    while (i < length) {
        val c = this[i]
        if (c >= 'A' && c <= 'Z') {
            // The copy is made only on the first hit, and conversion resumes at that same index
            // because earlier characters needed no change.
            val chars = this.toCharArray()
            while (i < length) {
                val ch = chars[i]
                if (ch >= 'A' && ch <= 'Z') {
                    // XOR 0x20 clears bit 5: 'A' (65) becomes 'a' (97). Only chars already checked
                    // to be 'A'..'Z' reach this, so others stay untouched.
                    chars[i] = (ch.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    // Returns the receiver itself, not a copy, when no character needed converting.
    return this
}

// Converts only ASCII 'a'..'z' to upper case
fun String.asciiUppercase(): String {
    val length = this.length
    var i = 0
    // Same scan-then-copy scheme as asciiLowercase, for 'a'..'z'.
    while (i < length) {
        val c = this[i]
        if (c >= 'a' && c <= 'z') {
            val chars = this.toCharArray()
            while (i < length) {
                val ch = chars[i]
                if (ch >= 'a' && ch <= 'z') {
                    // XOR 0x20 sets bit 5 off for lowercase letters: 'a' (97) becomes 'A' (65).
                    chars[i] = (ch.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return this
}

/**
 * Matches value exactly and case-sensitively, so "moonpay" in lower case gets the placeholder
 * icon. Every code not listed also falls to ic_fiat_placeholder.
 */
val ExchangeProviderCode.providerIcon: Int
    get() = when (value) {
        "CHANGENOW" -> R.drawable.logo_exchange_providers_changenow
        "CHANGELLY" -> R.drawable.logo_exchange_providers_changelly
        "BANXA" -> R.drawable.logo_exchange_providers_banxa
        "SIMPLEX" -> R.drawable.logo_carousel_buy_simplex
        "MERCURYO" -> R.drawable.logo_exchange_providers_mercuryo
        "MOONPAY" -> R.drawable.logo_exchange_providers_moonpay
        "REVOLUT" -> R.drawable.logo_carousel_buy_revolut
        "RAMP" -> R.drawable.logo_exchange_providers_ramp
        "TRANSAK" -> R.drawable.logo_carousel_buy_transak
        "WERT" -> R.drawable.logo_exchange_providers_wert
        else -> R.drawable.ic_fiat_placeholder
    }

/**
 * Known codes map to string resources, while any other code gets a DynamicText built from the raw
 * value. Matching is exact and case-sensitive, as in providerIcon.
 */
val ExchangeProviderCode.providerName: UiText
    get() = when (value) {
        "CHANGENOW" -> StringResource(R.string.exchange_providers_changenow)
        "CHANGELLY" -> StringResource(R.string.exchange_providers_changelly)
        "BANXA" -> StringResource(R.string.exchange_providers_banxa)
        "SIMPLEX" -> StringResource(R.string.exchange_providers_simplex)
        "MERCURYO" -> StringResource(R.string.exchange_providers_mercuryo)
        "MOONPAY" -> StringResource(R.string.exchange_providers_moonpay)
        "REVOLUT" -> StringResource(R.string.exchange_providers_revolut)
        "RAMP" -> StringResource(R.string.exchange_providers_ramp)
        "TRANSAK" -> StringResource(R.string.exchange_providers_transak)
        "WERT" -> StringResource(R.string.exchange_providers_wert)
        else -> DynamicText(
            value.lowercase().replaceFirstChar {
                // Unknown codes are lowercased and then only the first char is title-cased with
                // the default locale. For example, "NEW_PAY" becomes "New_pay", and an empty value
                // stays empty.
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        )
    }

/** The call form of [providerIcon] (the exchange provider rows). */
@JvmName("providerIconOf")
fun getProviderIcon(code: ExchangeProviderCode): Int = code.providerIcon

/** The call form of [providerName] (the exchange provider rows). */
@JvmName("providerNameOf")
fun getProviderName(code: ExchangeProviderCode): UiText = code.providerName

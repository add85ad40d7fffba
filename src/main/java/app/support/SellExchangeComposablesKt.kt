/*
 * Builds the Compose pieces of a sell or exchange success screen, plus small colour, theme and
 * string-resource helpers. StateContent is the entry point: when the state has amounts, it hands
 * them, the locale and the onEvent callback to LocalizedBubbleCard. That card lays a bubble
 * background under SellExchangeSuccessContent. AmountRow and ExecutionPolicyText are standalone
 * pieces: a pill-shaped label/amount row and a centred caption whose HTML string gets a
 * locale-dependent address.
 */
package app.support


import app.support.Gap as AppSpacer
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.design.CardGradient as BackgroundGradient
import app.design.CardPattern as BubbleStyle
import com.jalronex.domain.enums.VengaLocale
import kotlin.math.roundToInt
import transaction.flow.Amounts as SellExchangeAmounts
import transaction.flow.SellExchangeSuccessState
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import theme.OutlineColor
import theme.SecondaryTextColor

/**
 * The border is applied before the padding, so the outline follows the outer 37dp pill and the
 * 12dp inset only moves the content. The currency icon and its 4dp gap appear only for a non-null
 * currency.
 */
@Composable
fun AmountRow(
    label: String,
    currency: CurrencyUiModel?,
    amount: String,
    modifier: Modifier,
) {
    Row(
        modifier =
        modifier
            .height(37.dp)
            .border(1.dp, OutlineColor, CircleShape)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = label,
            style =
            LocalAppTypography.current.label14,
            color =
            LocalAppColors.current.primary,
        )
        AppSpacer(8.dp)
        if (currency != null) {
            CurrencyIcon(
                model = currency,
                modifier = Modifier.size(20.dp),
            )
            AppSpacer(4.dp)
        }
        AppText(
            text = amount,
            modifier = Modifier.testTag("amount"),
            style =
            LocalAppTypography.current.heading30,
            color =
            LocalAppColors.current.primary,
        )
    }
}

@Composable
fun StateContent(
    state: SellExchangeSuccessState,
    onEvent: (Any?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val amounts = state.amounts
    // With null amounts nothing is drawn at all, with no placeholder, and onEvent is never passed
    // on.
    if (amounts != null) {
        LocalizedBubbleCard(
            locale = state.locale,
            amounts = amounts,
            onEvent = onEvent,
            modifier = modifier,
        )
    }
}

@Composable
fun LocalizedBubbleCard(
    locale: VengaLocale,
    amounts: SellExchangeAmounts,
    onEvent: (Any?) -> Unit,
    modifier: Modifier,
) {
    // The Box takes its size from the caller's modifier and the ConstraintLayout inside it.
    // matchParentSize lets the background fill that size without adding to it.
    Box(modifier) {
        val gradient = BackgroundGradient.ORANGE_AND_ORANGE_3
        val style = BubbleStyle.RADIAL_BUBBLES
        // The gradient's start and end colours become the primary and secondary colours of the
        // bubble pattern.
        BubbleBackground(
            modifier = Modifier.matchParentSize(),
            color = gradient.startColor,
            spec = style.spec,
            secondaryColor = gradient.endColor,
            scale = 1.05f,
        )

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            SellExchangeSuccessContent(
                amounts = amounts,
                locale = locale,
                onEvent = onEvent,
            )
        }
    }
}

@Composable
fun ExecutionPolicyText(
    locale: VengaLocale,
    modifier: Modifier = Modifier,
) {
    // The single format argument fills the resource's placeholder, so the address path changes
    // with locale.locale while the text stays in resources.
    val formatted =
        formatStringResource(
            2131886517,
            "https://app.example/${locale.locale}/legal/order-execution-policy/",
        )

    // The resource is HTML; its links are drawn with the given span style
    val h =
        AnnotatedString.fromHtml(
            formatted,
            TextLinkStyles(SpanStyle(fontWeight = FontWeight.Bold)),
        )

    AppText(
        text = h,
        modifier = modifier.padding(horizontal = 21.dp).testTag("sell_exchange_success_policy"),
        style = LocalAppTypography.current.caption14,
        color = SecondaryTextColor,
        textAlignment = TextAlign.Center,
    )
}

/**
 * Scales the colour's existing alpha instead of replacing it, and keeps RGB unchanged. Example:
 * alpha 0.5 on an opaque colour (255) gives 127.5, which rounds to 128. On a colour already at 128
 * it gives 64.
 */
fun withAlpha(
    alpha: Float,
    color: Int,
): Int =
    Color.argb(
        (Color.alpha(color) * alpha).roundToInt(),
        Color.red(color),
        Color.green(color),
        Color.blue(color),
    )

/**
 * Passing true makes resolveAttribute follow references, so data holds the final value. Its
 * boolean result is not checked, so an unresolved attribute returns whatever data the fresh
 * TypedValue holds.
 */
fun Context.resolveThemeAttribute(
    attrRes: Int,
): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}

@Composable
private fun plainStringResource(id: Int): String {
    // Reads through LocalResources.current, so it can only be called during composition.
    return LocalResources.current.getString(id)
}

@Composable
fun formatStringResource(
    id: Int,
    vararg args: Any,
): String {
    // The spread operator passes each vararg as its own format argument. Without it, the whole
    // array would fill only the first placeholder.
    return LocalResources.current.getString(id, *args)
}

/** [formatStringResource] for callers that hand the format arguments over as one array. */
@JvmName("formatStringResourceOfArray")
@Composable
fun formatStringResource(id: Int, formatArg: Array<out Any>): String = formatStringResource(id, *formatArg)

/** This file's helpers in the form the compiled exchange form calls them. */
object SellExchangeComposablesKt {
    /** The text of string resource [id], read through the body's [composer]. */
    @JvmStatic
    fun stringResource(composer: androidx.compose.runtime.Composer, id: Int): String = StringResources.stringResource(composer, id)
}

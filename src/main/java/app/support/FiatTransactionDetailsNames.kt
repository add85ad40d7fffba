package app.support

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.fiat.transaction.AmountData
import app.fiat.transaction.FiatTransactionState
import app.fiat.transaction.Text
import app.keyboard.TextResolver

// The names the transaction-details composables (ScreenHelpers.kt) read, on the fiat transaction
// screen's state and rows that the view model builds (FiatTransactionState, AmountData, Text).

/** Detail row: its title, its value, the converted value shown beside it, its icon. */
val Text.title: TextResolver get() = titleTextProvider
val Text.value: TextResolver get() = valueTextProvider
val Text.note: TextResolver? get() = value2TextProvider
val Text.iconRes: Int get() = drawableId

/** Copyable rows react to taps. */
val Text.isClickable: Boolean get() = copyable

/** Rows the builder marks with the accent colour. */
val Text.isHighlighted: Boolean get() = useOrangeColor

/** Amount block: its title, currency icon, currency code and the converted amount. */
val AmountData.titleRes: Int get() = titleStringId
val AmountData.icon: StateScreenKt get() = currencyIconSource
val AmountData.name: String get() = currencyCode
val AmountData.secondaryAmount: String? get() = amountSecondary

/** Screen header: the toolbar title, the transaction title, the share icon, the amount blocks. */
val FiatTransactionState.screenTitle: TextResolver get() = toolbarTitleProvider
val FiatTransactionState.transactionTitle: TextResolver get() = titleProvider
val FiatTransactionState.isShareable: Boolean get() = isShareVisible
val FiatTransactionState.primaryInfo: AmountData? get() = amountData
val FiatTransactionState.secondaryInfo: AmountData? get() = amount2Data
val FiatTransactionState.locale get() = vengaLocale

/** A card's outline: [width] (1 dp by default) in [color]. */
fun appBorder(color: Color, width: Dp = 1.dp): BorderStroke = BorderStroke(width, color)

/** Keeps a full-screen page's content clear of the status and navigation bars (the first offset is the navigation bar's, the second the status bar's). */
fun Modifier.withThirdOffset(): Modifier = systemBarsPadding()

/** Text with links or spans: [AppText] for an AnnotatedString. */
@Composable
fun AppAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = AppText(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign)

/** The painter of a currency or resource icon. */
@Composable
fun rememberIconPainter(icon: StateScreenKt): Painter = rememberImagePainter(icon)

/** Resolves a text provider in composition: `provider()`. */
@Composable
operator fun TextResolver.invoke(): String = asString()

/** A list row named by its icon, headline and sub-headline (the on-hold support list). */
@Composable
fun ListItem(
    icon: ResourceId,
    headline: String,
    subHeadline: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) = ListItem(modifier = modifier, iconSource = icon, title = headline, value = subHeadline, backgroundColor = backgroundColor)

/*
 * Compose widgets for a currency sell screen: a source-currency picker with an editable amount, a
 * read-only currency amount row, and HTML text with tappable links. CurrencyPicker wraps
 * CurrencyDetails in a Scaffold, and CurrencyDetails reads everything from SellCryptoState and
 * reports taps and typed amounts upward as CurrencyPairEvent values, keeping no amount of its own.
 * The amount field, currency symbol and AmountActions are placed side by side through
 * threeSlotLayout. Amounts pass through rememberAmountFormatter, which gets 2 for Fiat and 8 for
 * anything else, null included.
 */
package app.sell.state


import app.support.Gap as AppSpacer
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.style.URLSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.amount.rememberAmountFormatter
import app.ui.amount.rememberAmountVisualTransformation
import app.support.AppImage
import app.support.AppText
import app.draw.ResourceId as ResourceIcon
import app.support.WeightSpacer
import app.currency.ui.getIcon as imageSource
import app.draw.ResourceId as ResourceImageSource
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppTypography
import app.ui.theme.LocalExtendedColors
import app.sell.state.VpnEvent as CurrencyPairEvent
import app.keyboard.asString
import com.jalronex.domain.entities.data.currency.Currency

/**
 * Puts three composables into one custom Layout and leaves all measuring and placing to
 * ThreeItemMeasurePolicy, which gets the gap and end padding in whole pixels. Each slot is wrapped
 * in its own Box, so the policy always receives exactly three measurables in first, second, third
 * order.
 */
@Composable
fun threeSlotLayout(
    modifier: Modifier,
    space: Dp = 2.dp,
    endPadding: Dp = 8.dp,
    first: @Composable ()-> Unit,
    second: @Composable ()-> Unit,
    third: @Composable ()-> Unit
) {
    // Converts with the current density and rounds to whole pixels, e.g. 2.dp at density 3 gives 6
    // px.
    val spacePx = with(LocalDensity.current) { space.roundToPx() }
    val endPaddingPx = with(LocalDensity.current) { endPadding.roundToPx() }
    // The policy is rebuilt only when one of the pixel values changes, not on every recomposition.
    val measurePolicy = remember(spacePx, endPaddingPx) { ThreeItemMeasurePolicy(spacePx, endPaddingPx) }

    Layout(
        content = {
            Box(Modifier.clipToBounds()) {
                first()
            }
            Box {
                second()
            }
            Box {
                third()
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )

}
/**
 * Turns an HTML string into an AnnotatedString and shows it with ClickableText, opening the tapped
 * link through an ACTION_VIEW intent.
 */
@Composable
public fun HtmlText(
    modifier: Modifier,
    htmlText: String,
    textStyle: TextStyle,
    linkSpanStyle: SpanStyle,
) {
    // Cached per htmlText only, so a new textStyle or linkSpanStyle alone does not rebuild the
    // string.
    val annotatedString = remember(htmlText) {
        // Разбираем HTML с флагом FROM_HTML_MODE_COMPACT
        val spannedText = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)

        buildAnnotatedString {
            // Применяем базовый стиль из параметров (размер, семейство шрифтов и т.д.)
            withStyle(textStyle.toSpanStyle()) {
                // Only the plain characters are copied, so the Spanned formatting is dropped, but
                // the character positions stay the same, which lets the URLSpan start and end
                // offsets below index this string directly.
                append(spannedText.toString())
            }

            // Извлекаем URL-спаны и добавляем ссылки в AnnotatedString
            val urlSpans = spannedText.getSpans(0, spannedText.length, URLSpan::class.java)
            // Each link gets both the visual style and a "URL" annotation over the same range;
            // HTML without links yields plain styled text and taps do nothing.
            for (span in urlSpans) {
                val start = spannedText.getSpanStart(span)
                val end = spannedText.getSpanEnd(span)
                // Задаём стиль для ссылки
                addStyle(
                    style = linkSpanStyle,
                    start = start,
                    end = end
                )
                // Добавляем аннотацию с URL
                addStringAnnotation(
                    tag = "URL",
                    annotation = span.url,
                    start = start,
                    end = end
                )
            }
        }
    }

    val context = LocalContext.current

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle,
        onClick = { offset ->
            // Открываем ссылку, по которой нажали
            annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()
                ?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.item))) }
        }
    )
}

/**
 * Shows a currency icon, a label, the currency code and a right-aligned amount inside a rounded,
 * bordered row. The amount comes formatted from the caller's string; the formatter gets 2 only for
 * Fiat, so a null currency is treated like crypto with 8.
 */
@Composable
fun CurrencyItem(
    modifier: Modifier,
    amount: String,
    currency: Currency?,
    onValueChange: (String) -> Unit
) {
    Box(
        modifier = modifier
            .height(58.dp)
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .border(1.dp, LocalExtendedColors.current.border.primary, RoundedCornerShape(16.dp))
                .background(colorResource(2131100761), RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Иконка валюты
                AppImage(
                    if (currency != null) currency.imageSource() else ResourceImageSource(2131231451),
                    Modifier.size(32.dp)
                )

                Spacer(modifier = Modifier.width(6.dp))

                Column {
                    Text(
                        text = stringResource(2131887060),
                        color = AppColors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // A null currency or code shows an empty string rather than failing.
                    AppText(
                        text = currency?.code?.value ?: "",
                        style = AppTypography.subheading18
                    )
                }
            }

            // Крипта показывается с 8 знаками после запятой, фиат — с 2
            val formatter = rememberAmountFormatter(
                if (currency is Currency.Crypto || currency !is Currency.Fiat) 8 else 2
            )
            val visualTransformation = rememberAmountVisualTransformation()
            val textStyle = LocalAppTypography.current.heading30.copy(
                color = colorResource(2131100532),
                fontSize = 22.sp,
                textAlign = TextAlign.End
            )

            // The shown value is the formatted amount on each recomposition, and any edit is
            // formatted again before it reaches onValueChange.
            BasicTextField(
                value = formatter.format(amount),
                onValueChange = { onValueChange(formatter.format(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                readOnly = true,
                textStyle = textStyle,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                visualTransformation = visualTransformation,
                cursorBrush = SolidColor(Color.Black),
                decorationBox = { innerTextField ->
                    if (amount.isEmpty()) {
                        // Shown only while amount is empty, drawn before the inner field inside
                        // the same decoration box.
                        Text(text = "0", style = textStyle)
                    }
                    innerTextField()
                }
            )
        }
    }
}

/**
 * Scaffold hosts the top and bottom bars; the content padding it supplies is passed into
 * CurrencyDetails so the details are laid out between the bars.
 */
@Composable
fun CurrencyPicker(modifier: Modifier = Modifier, state: SellCryptoState, onEvent: (CurrencyPairEvent) -> Unit) {

    Scaffold(
        modifier = modifier,
        topBar = {
            CurrencyPickerTopBar(onEvent, state)
        },
        bottomBar = {
            CurrencyPickerBottomBar(state, onEvent)
        },
        containerColor = AppColors.background,
        content = { padding ->
            CurrencyDetails(Modifier.padding(padding), state, onEvent)
        }
    )

}

/**
 * Builds the card with the source currency row, the amount entry line, the rate text and either an
 * error message or a placeholder gap. All values come from state, and user actions only become
 * onEvent calls, so the screen changes only once the owner of state handles them.
 */
@Composable
fun CurrencyDetails(modifier: Modifier, state: SellCryptoState, onEvent: (CurrencyPairEvent) -> Unit) {
    // The outer 16dp padding is applied before the border and background, so the card sits inset
    // from the screen edges; the last padding spaces the content inside the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(1.dp, AppColors.stroke, RoundedCornerShape(24.dp))
            .background(AppColors.background, RoundedCornerShape(24.dp))
            .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 4.dp)
    ) {
        val currency = state.currencyFrom
        val error = state.error

        // The whole row is tappable with no ripple, emitting FromCurrencyClicked; the interaction
        // source is remembered so it survives recomposition.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onEvent(CurrencyPairEvent.FromCurrencyClicked) }
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppImage(
                if (currency != null) currency.imageSource() else ResourceImageSource(2131231451),
                Modifier.size(32.dp)
            )

            Spacer(modifier = Modifier.width(6.dp))

            Column {
                Text(
                    text = stringResource(2131887063),
                    color = AppColors.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                AppText(
                    text = currency?.code?.value ?: "",
                    modifier = Modifier.testTag("currency_name"),
                    style = AppTypography.subheading18
                )
            }
            WeightSpacer(fill = false)
            ResourceIcon(2131231035)
        }

        Spacer(modifier = Modifier.height(12.dp))
        HorizontalDivider(thickness = 1.dp, color = colorResource(2131100763))
        Spacer(modifier = Modifier.height(24.dp))

        // The requester is remembered so the same instance is attached to the field and used by
        // the focus calls below.
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Сразу фокусируем поле ввода суммы
        LaunchedEffect(Unit) {
            // Keyed on Unit, so focus is requested once when the card enters composition, not on
            // every amount change.
            focusRequester.requestFocus()
        }

        // Fiat shows its symbol, Crypto shows its code, and a null or other currency shows an
        // empty string.
        val symbol = if (currency is Currency.Fiat) {
            currency.symbol
        } else {
            (currency as? Currency.Crypto)?.code?.value ?: ""
        }

        val amountTextStyle = LocalAppTypography.current.title40.copy(
            color = Color.Black,
            fontSize = 30.sp,
            textAlign = TextAlign.Start
        )
        // Fiat gets 2 and every other case, null included, gets 8.
        val formatter = rememberAmountFormatter(
            if (currency is Currency.Crypto || currency !is Currency.Fiat) 8 else 2
        )
        val visualTransformation = rememberAmountVisualTransformation()
        // Read from state each time, so what the field shows only changes after a
        // FromAmountChanged event updates state.amount.
        val formattedAmount = formatter.format(state.amount)

        // Ширина поля подгоняется под ширину отображаемого текста
        val textMeasurer = rememberTextMeasurer()
        // Measures exactly what will be drawn, i.e. after the visual transformation; an empty
        // amount is measured as a single space so the field never gets zero width.
        val measuredText = visualTransformation
            .filter(AnnotatedString(if (formattedAmount.isEmpty()) " " else formattedAmount))
            .text
            .text
        // Uses the same text style as the field, converts pixels to dp and adds 4dp, so the field
        // grows and shrinks with the typed amount and the symbol follows right after it.
        val fieldWidth = with(LocalDensity.current) {
            textMeasurer.measure(measuredText, amountTextStyle).size.width.toDp()
        } + 4.dp

        // Tapping anywhere on the line refocuses the narrow field and asks the keyboard controller
        // to show; if there is no controller, only focus is requested.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    }
                )
        ) {
            // The first slot holds the field, which formats input before emitting
            // FromAmountChanged; the second slot holds the symbol in the same style, and the third
            // holds AmountActions.
            threeSlotLayout(
                modifier = Modifier.fillMaxWidth(),
                first = {
                    BasicTextField(
                        value = formattedAmount,
                        onValueChange = { onEvent(CurrencyPairEvent.FromAmountChanged(formatter.format(it))) },
                        modifier = Modifier
                            .width(fieldWidth)
                            .focusRequester(focusRequester),
                        textStyle = amountTextStyle,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        visualTransformation = visualTransformation,
                        cursorBrush = SolidColor(Color.Black)
                    )
                },
                second = {
                    Text(text = symbol, style = amountTextStyle)
                },
                third = {
                    AmountActions(state, onEvent)
                }
            )
        }

        AppSpacer(height = 4.dp)
        // Centered under the amount line, resolved from state.rateText on every recomposition.
        AppText(
            text = state.rateText.asString(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = AppTypography.caption14.copy(color = AppColors.textSecondary)
        )

        // With an error, the message takes the space under the rate; without one, a fixed 20dp gap
        // takes its place.
        if (error != null) {
            AppSpacer(height = 4.dp)
            // The explicit color, size and weight arguments take precedence over the matching
            // values in style.
            Text(
                text = error.message.asString(),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(2131100595),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.subheading18
            )
        } else {
            AppSpacer(height = 20.dp)
        }
        // Bottom gap added in both cases, below either the error or the placeholder gap.
        AppSpacer(height = 18.dp)
    }

}

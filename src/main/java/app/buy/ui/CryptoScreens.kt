/*
 * Renders the currency cards and amount entry of the buy/sell crypto flow with Jetpack Compose.
 * Amounts travel as raw strings: each field shows formatter.format(amount) and turns edits back
 * into raw strings with formatter.parse before handing them on. The decimal count comes from the
 * currency type, with null treated like crypto. BuyCryptoContent passes one BuyCryptoState and one
 * onEvent callback to the top bar, bottom bar and body. SellCryptoContent reads its amount from
 * that state and reports edits only as BuyAction.AmountChanged, so what it shows changes only when
 * the caller supplies a new state.
 */
package app.buy.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.designsystem.components.VIcon
import app.designsystem.components.VImage
import app.designsystem.components.VSpacer
import app.designsystem.components.VText
import app.designsystem.image.ImageModel
import app.designsystem.theme.VColors
import app.designsystem.theme.VTheme
import app.keyboard.asString
import app.ui.amount.amountVisualTransformation
import app.ui.amount.rememberAmountFormatter
import app.ui.currency.toImageModel
import app.ui.text.UiText
import com.jalronex.domain.entities.data.currency.Currency

@Composable
fun CurrencyItem(
    modifier: Modifier,
    amount: String,
    currency: Currency?,
    label: UiText?,
    onAmountChange: (String) -> Unit
) {
    val shape = RoundedCornerShape(16.dp)

    // The first horizontal padding is an outer margin applied before the border and background, so
    // it sits outside the card. The last padding is inner spacing between the border and the
    // content. Border and background share one shape, so their corners match.
    val columnModifier = modifier
        .padding(horizontal = 16.dp)
        .border(1.dp, VTheme.colors.border.secondary, shape)
        .background(VColors.surfaceList, shape)
        .padding(horizontal = 16.dp, vertical = 12.dp)

    Column(modifier = columnModifier) {

        Row(modifier = Modifier.fillMaxWidth()) {

            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null currency falls back to the generic crypto icon, so the 32dp slot is never
                // empty.
                VImage(
                    currency?.toImageModel() ?: ImageModel.Resource(R.drawable.ic_mono_crypto_16),
                    modifier = Modifier.size(32.dp)
                )

                Spacer(Modifier.width(6.dp))

                Column {
                    Text(
                        stringResource(R.string.Cash_Currency),
                        color = VColors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )

                    // A null currency shows an empty string, not the label, while the "currency"
                    // caption above it is still drawn.
                    VText(currency?.systemCode ?: "",
                        modifier = Modifier.testTag("currency_name"),
                        textStyle = VTheme.typography.primaryBody,
                        textColor = VColors.textPrimary
                    )
                }
            }

            // Crypto amounts keep 8 decimals, fiat amounts 2
            val formatter = rememberAmountFormatter(
                when (currency) {
                    is Currency.Crypto -> 8
                    is Currency.Fiat -> 2
                    else -> 8
                }
            )
            // The else branch covers a null currency, which gets the crypto precision of 8
            // decimals.
            val visualTransformation = amountVisualTransformation()
            val estimatedStyle = VTheme.typography.title2.copy(color = VColors.textPrimary, textAlign = TextAlign.End)

            // The field is readOnly and its cursor brush is transparent, so it only displays the
            // estimate. Any value change is still run through formatter.parse before
            // onAmountChange, so the caller only ever receives unformatted text.
            BasicTextField(
                value = formatter.format(amount),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp)
                    .testTag("buy_crypto_estimated_amount"),
                onValueChange = {
                    onAmountChange(formatter.parse(it))
                },
                readOnly = true,
                singleLine = true,
                textStyle = estimatedStyle,
                decorationBox = { inner ->
                    Box(contentAlignment = Alignment.CenterEnd) {
                        // When the raw amount is empty, a "0" placeholder is drawn in the same
                        // end-aligned Box, under the inner field. inner() is still called, so the
                        // field keeps its layout.
                        if (amount.isEmpty()) {
                            VText("0", textStyle = estimatedStyle)
                        }
                        inner()
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                visualTransformation = visualTransformation,
                cursorBrush = SolidColor(Color.Transparent)
            )
        }

        // The 6dp spacer sits inside this check, so a null label leaves no gap under the amount
        // row.
        if (label != null) {
            VSpacer(height = 6.dp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                VSpacer(width = 8.dp)
                VIcon(R.drawable.ic_info_16, tint = VColors.textSecondary)
                VSpacer(width = 4.dp)
                VText(label.asString(), textStyle = VTheme.typography.caption2, textColor = VColors.textSecondary)
            }
        }
    }
}

@Composable
fun BuyCryptoContent(modifier: Modifier, state: BuyCryptoState, onEvent: (BuyAction) -> Unit) {

    // The Scaffold's paddingValues are passed to BuyCryptoBody so that the body can be laid out
    // clear of the top and bottom bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            BuyCryptoTopBar(onEvent)
        },
        bottomBar = {
            BuyCryptoBottomBar(state, onEvent)
        },
        containerColor = VColors.background,
        content = { paddingValues ->
            BuyCryptoBody(paddingValues, state, onEvent)
        }
    )
}

@Composable
fun SellCryptoContent(state: BuyCryptoState, onEvent: (BuyAction) -> Unit) {

    val shape = RoundedCornerShape(24.dp)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(1.dp, VColors.divider, shape)
            .background(VColors.background, shape)
            .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 24.dp)
    ) {
        // Both values come straight from the state on each recomposition. The composable keeps no
        // copy of the amount, so edits show only after the caller handles AmountChanged and
        // recomposes with the new state.
        val currency = state.currencyFrom
        val amount = state.amountFrom

        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(R.drawable.ic_fiat_currency_32),
                contentDescription = "",
                modifier = Modifier.size(32.dp)
            )

            Spacer(Modifier.width(6.dp))

            Column {
                Text(
                    stringResource(R.string.Cash_Sell_Currency),
                    color = VColors.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )

                VText(currency?.systemCode ?: "",
                    modifier = Modifier.testTag("buy_crypto_sell_currency_name"),
                    textStyle = VTheme.typography.primaryBody,
                    textColor = VColors.textPrimary
                )
            }
        }

        Spacer(Modifier.height(12.dp))
        HorizontalDivider(thickness = 1.dp, color = VColors.divider)
        Spacer(Modifier.height(24.dp))

        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current

        // The Unit key makes this effect run once, when the content first enters composition. By
        // then focusRequester has been attached to the text field below, so the field gets focus
        // on open.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // Tapping anywhere in the area focuses the amount field and opens the keyboard
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    focusRequester.requestFocus()
                    // The field may already hold focus, so requestFocus alone is not relied on and
                    // the keyboard is shown explicitly. When no software keyboard controller is
                    // available, the null check skips the call and only focus is requested.
                    keyboardController?.show()
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val amountStyle = VTheme.typography.title1

                // Only a Fiat currency contributes a symbol. Crypto or null gives empty text, and
                // the field then starts right at the row's centre.
                Text(
                    (currency as? Currency.Fiat)?.symbol ?: "",
                    maxLines = 1,
                    style = amountStyle
                )

                // This uses the same precision choice as CurrencyItem: 8 decimals for crypto or
                // null, 2 for fiat.
                val formatter = rememberAmountFormatter(
                    when (currency) {
                        is Currency.Crypto -> 8
                        is Currency.Fiat -> 2
                        else -> 8
                    }
                )
                val visualTransformation = amountVisualTransformation()

                // The field is as wide as the entered text plus one character, so it stays next to the symbol
                val textMeasurer = rememberTextMeasurer()
                // The width is re-measured only when amount changes. It uses the raw amount, not
                // the formatted or visually transformed text. For example, "12.5" is measured as
                // "_12.5", five characters in title1. An empty amount measures just "_", so the
                // field never collapses to zero width.
                val amountWidth = remember(amount) {
                    textMeasurer.measure("_" + amount, amountStyle).size.width
                }
                val density = LocalDensity.current

                // The measured pixel width is converted to dp with the current density. The
                // focusRequester modifier ties this field to the LaunchedEffect and to the tap
                // handler above.
                BasicTextField(
                    value = formatter.format(amount),
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .width(with(density) { amountWidth.toDp() })
                        .focusRequester(focusRequester)
                        .defaultMinSize(minWidth = 4.dp)
                        .testTag("buy_crypto_amount_text_field"),
                    onValueChange = {
                        onEvent(BuyAction.AmountChanged(formatter.parse(it)))
                    },
                    singleLine = true,
                    textStyle = amountStyle,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    visualTransformation = visualTransformation,
                    cursorBrush = SolidColor(Color.Transparent)
                )
            }
        }

        // The error text appears under the amount, centred, only while the state carries a
        // validationError. The 4dp spacer appears only with it.
        val error = state.validationError
        if (error != null) {
            VSpacer(height = 4.dp)
            Text(
                error.message.asString(),
                modifier = Modifier.fillMaxWidth(),
                color = VColors.error,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = VTheme.typography.primaryBody
            )
        }
    }
}

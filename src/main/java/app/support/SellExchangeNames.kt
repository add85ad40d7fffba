package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.design.CardGradient
import app.design.CardPattern
import app.ui.button.LabeledButton
import app.ui.theme.ThemeHost
import com.jalronex.application.R
import com.jalronex.domain.enums.VengaLocale
import transaction.flow.Amounts
import transaction.flow.AmountsConstraints
import transaction.flow.SellExchangeSuccessState
import transaction.flow.WalletTransactionCloseEvent

// The names the sell/exchange success card (SellExchangeComposablesKt.kt) uses.

/** The result card's gradient ends. */
val CardGradient.startColor: Color get() = primary
val CardGradient.endColor: Color get() = secondary

/** The result card's pattern drawable. */
val CardPattern.spec: Int get() = image

/** The success state's locale (for the order execution policy link). */
val SellExchangeSuccessState.locale: VengaLocale get() = vengaLocale

/** The card's background: a gradient from [color] to [secondaryColor] with the [spec] pattern over it, [scale] times the card's size. */
@Composable
fun BubbleBackground(modifier: Modifier, color: Color, spec: Int, secondaryColor: Color, scale: Float) =
    GradientBackground(modifier, color, spec, secondaryColor, scale)

/** [AppText] for an AnnotatedString with its alignment named textAlignment. */
@Composable
fun AppText(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current, color: Color, textAlignment: TextAlign) =
    AppText(text = text, modifier = modifier, style = style, color = color, textAlign = textAlignment)

/**
 * The sell/exchange success card's content, centred in the card: what was sold, what was received
 * and the fees (pill rows with the currency icons), the order execution policy, and the button that
 * closes the result screen.
 */
@Composable
fun ConstraintLayoutScope.SellExchangeSuccessContent(amounts: Amounts, locale: VengaLocale, onEvent: (Any?) -> Unit) {
    val content = createRef()
    Column(modifier = Modifier.constrainAs(content, AmountsConstraints).fillMaxWidth().padding(16.dp)) {
        AmountRow(stringResource(R.string.sell_success_you_sold), amounts.soldCurrencyIcon, amounts.soldAmount, Modifier)
        Spacer(Modifier.height(8.dp))
        AmountRow(stringResource(R.string.you_received), amounts.boughtCurrencyIcon, amounts.boughtAmount, Modifier)
        Spacer(Modifier.height(8.dp))
        AmountRow(stringResource(R.string.buy_success_fees), null, amounts.totalFees, Modifier)
        Spacer(Modifier.height(24.dp))
        ExecutionPolicyText(locale)
        Spacer(Modifier.height(24.dp))
        LabeledButton(
            modifier = Modifier.fillMaxWidth().testTag("sell_exchange_success_done"),
            text = stringResource(R.string.buy_success_done),
            color = ThemeHost.colorsProvider.current.buttons.primary,
            onClick = { onEvent(WalletTransactionCloseEvent) },
        )
    }
}

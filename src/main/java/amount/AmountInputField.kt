package amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import app.ui.fields2.CurrencyAmountField
import app.ui.theme.LocalAppTypography
import com.jalronex.domain.entities.data.currency.Currency

/**
 * The amount of a transfer: [amountInput] in [currency] (the [placeholder] while empty), its
 * [fiatText], the [amountError] or the [label], and the share chips ([feePercent] is the chosen
 * share as a fraction).
 */
@Composable
fun AmountInputField(
    amountInput: String,
    onAmountChange: (String) -> Unit,
    feePercent: Float,
    onFeePercentChange: (Float) -> Unit,
    currency: Currency?,
    label: String,
    modifier: Modifier = Modifier,
    tag: String = "",
    placeholder: String = "",
    amountError: String? = null,
    fiatText: String = "",
    onFocusChanged: (FocusState) -> Unit = {},
) {
    val typography = LocalAppTypography.current
    CurrencyAmountField(
        value = amountInput,
        onValueChange = onAmountChange,
        percent = feePercent,
        onPercentChange = onFeePercentChange,
        currency = currency,
        hint = placeholder,
        fiatValue = fiatText,
        errorText = amountError,
        supportingText = label,
        textStyle = typography.title40,
        placeholderStyle = typography.title40,
        modifier = modifier.testTag(tag).onFocusChanged(onFocusChanged),
    )
}

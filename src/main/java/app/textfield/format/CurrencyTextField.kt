/*
 * Renders a decimal amount input. The text passes through DecimalLimitFormatter, which uses the
 * currency's minor unit, or 2 when the currency is null. The trimming applies both to the shown
 * value and to every edit before onValueChange gets it. The remembered visual transformation
 * changes only what is displayed. BaseTextInput draws the field with a decimal keyboard, a divider
 * and a trailing currency icon that handles reset.
 */
package app.textfield.format

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import app.ui.currency.CurrencyState
import app.ui.theme.ThemeHost
import com.jalronex.domain.entities.data.currency.Currency

/**
 * enabled and state reach only the trailing icon; the input itself is not given either of them.
 */
@Composable
fun CurrencyTextField(
    currency: Currency?,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    hint: String?,
    suffix: String? = null,
    isError: Boolean = false,
    isPassword: Boolean = false,
    enabled: Boolean,
    state: CurrencyState?,
    textStyle: TextStyle,
    labelStyle: TextStyle = ThemeHost.typographyProvider.current.label14,
    onReset: () -> Unit = {},
    suffixStyle: TextStyle,
) {
    // A simple remember is enough here. It will create a new formatter instance only when
    // the currency changes.
    val decimalLimitFormatter =
        remember(currency) { DecimalLimitFormatter(currency?.minorUnit ?: 2) }
    val visualTransformation = rememberLocaleNumberFormatter()

    // The incoming value is trimmed on every composition, so text set from outside is limited too.
    // For example, with a minor unit of 2 and a '.' separator, "007.456" is shown as "7.45".
    val formattedValue = decimalLimitFormatter.formatDecimal(value)

    // The theme's text color is used when the style leaves the color unspecified.
    val textColor =
        if (textStyle.color != Color.Unspecified) {
            textStyle.color
        } else if (isPassword) {
            // For a password field whose style has no color, the placeholder color is used instead
            // of onBackground.
            ThemeHost.colorsProvider.current.placeholder
        } else {
            ThemeHost.colorsProvider.current.onBackground
        }
    val finalTextStyle = textStyle.copy(color = textColor)

    val keyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
        )

    // Remember the change handler so that it's only recreated when the formatter or the callback changes.
    val onFormattedValueChange =
        remember(decimalLimitFormatter, onValueChange) {
            { newValue: String -> onValueChange(decimalLimitFormatter.formatDecimal(newValue)) }
        }

    // Most arguments are passed by position, so their order must follow the parameter order of
    // BaseTextInput.
    BaseTextInput(
        formattedValue,
        onFormattedValueChange,
        modifier,
        label,
        hint,
        suffix,
        isPassword,
        isError,
        keyboardOptions,
        finalTextStyle,
        suffixStyle,
        labelStyle,
        6,
        visualTransformation,
        trailingElement = {
            CurrencyTrailingIcon(onReset = onReset, state = state, enabled = enabled, currency = currency)
        },
        separatorRenderer = Divider,
    )
}

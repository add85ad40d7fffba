/*
 * Lays out an amount entry in one column: the currency's code, a decimal text field with a hint,
 * the fiat equivalent, one message line and a row of percent chips. The caller holds all the
 * state: typed text goes out through onValueChange and chip taps through onPercentChange. The
 * field then redraws from the values the caller passes back in.
 */
package app.ui.fields2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.support.AppTheme
import com.jalronex.domain.entities.data.currency.Currency

/**
 * An amount in [currency]: the typed [value] (or the [hint] while empty), its [fiatValue], the
 * error or the supporting text, and the percent chips (25 to 100 %) that fill a share of what is
 * available; [percent] is the chosen share (0 for none).
 */
@Composable
fun CurrencyAmountField(
    value: String,
    onValueChange: (String) -> Unit,
    percent: Float,
    onPercentChange: (Float) -> Unit,
    currency: Currency?,
    hint: String,
    fiatValue: String,
    errorText: String?,
    supportingText: String,
    textStyle: TextStyle,
    placeholderStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // A null currency, or a null code, gives an empty string here.
        AppText(currency?.code?.toString() ?: "", style = AppTheme.typography.label12, color = AppTheme.colors.textSecondary)
        // The hint is drawn before innerTextField and only while value is empty, so it disappears
        // with the first character. The decimal keyboard is only a hint to the input method:
        // pasted or other text still reaches onValueChange unfiltered.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            decorationBox = { innerTextField ->
                if (value.isEmpty()) Text(hint, style = placeholderStyle)
                innerTextField()
            },
        )
        AppText(fiatValue, style = AppTheme.typography.label14, color = AppTheme.colors.textSecondary)
        // The error takes the place of the supporting text. With no error and an empty
        // supportingText, no message line is drawn at all.
        if (errorText != null) {
            AppText(errorText, style = AppTheme.typography.label12, color = AppTheme.colors.error)
        } else if (supportingText.isNotEmpty()) {
            AppText(supportingText, style = AppTheme.typography.label12, color = AppTheme.colors.textSecondary)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Selection compares floats exactly, so a percent of 0, or any value other than these
            // four, leaves every chip unselected. Tapping a chip that is already selected sends
            // the same share again rather than clearing it. The label for 0.75f reads 75%.
            listOf(0.25f, 0.5f, 0.75f, 1f).forEach { share ->
                FilterChip(
                    selected = percent == share,
                    onClick = { onPercentChange(share) },
                    label = { Text("${(share * 100).toInt()}%") },
                )
            }
        }
    }
}

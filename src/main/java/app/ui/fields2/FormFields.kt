package app.ui.fields2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.currency.CurrencyState
import com.jalronex.domain.entities.data.currency.Currency

/** The exchange form's amount fields in the compiled call form (the composer passed by hand, the flags last). */
object FormFields {
    /**
     * An amount in [currency]: the [label] above, the typed [value] (each change to [inputFilter],
     * whose result is not a text (the form passes a callback that gives Unit), and to [onValueChange];
     * [placeholder] while empty), the currency's code that opens
     * its picker ([onCurrencyClick]), a loader while [isLoading], and the [errorText] below.
     */
    @JvmStatic
    fun amountField(
        value: String, onValueChange: (String) -> Unit, weight: Float, inputFilter: (String) -> Any?,
        currency: Currency?, label: String, modifier: Modifier, hint: String?, placeholder: String, errorText: String?,
        supportingText: String?, style: CurrencyState, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        keyboardActions: Any?, interactionSource: Any?, onCurrencyClick: () -> Unit, isLoading: Boolean, readOnly: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        (@Composable {
            AmountField(value, onValueChange, inputFilter, currency, label, modifier, placeholder, errorText, enabled, onCurrencyClick, isLoading, readOnly)
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun AmountField(
        value: String, onValueChange: (String) -> Unit, inputFilter: (String) -> Any?, currency: Currency?, label: String,
        modifier: Modifier, placeholder: String, errorText: String?, enabled: Boolean, onCurrencyClick: () -> Unit,
        isLoading: Boolean, readOnly: Boolean,
    ) {
        Column(modifier = modifier) {
            Text(label)
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    value = value,
                    onValueChange = { inputFilter(it); onValueChange(it) },
                    enabled = enabled,
                    readOnly = readOnly,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    modifier = Modifier.weight(1f),
                    decorationBox = { innerTextField ->
                        if (value.isEmpty()) Text(placeholder)
                        innerTextField()
                    },
                )
                if (isLoading) CircularProgressIndicator(modifier = Modifier.size(16.dp))
                Text(
                    currency?.systemCode.orEmpty(),
                    modifier = Modifier.padding(start = 8.dp).clickable(onClick = onCurrencyClick),
                )
            }
            if (errorText != null) Text(errorText)
        }
    }
}

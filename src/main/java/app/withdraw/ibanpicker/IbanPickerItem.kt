package app.withdraw.ibanpicker

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/** The picker state's rows under the name the picker sheet reads. */
val IbanPickerState.ibans: List<IbanItem> get() = items

/** A row's list key. */
val IbanItem.id: String get() = uuid

/**
 * One IBAN of the picker: the IBAN with its provider, and the date it was last used, in an outlined
 * card whose border marks the chosen one. A tap picks it.
 */
@Composable
fun IbanPickerItem(instrument: IbanItem, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .border(1.dp, if (instrument.isSelected) colors.primary else colors.outline, AppShapes.card)
            .clickable(onClick = onClick)
            .padding(16.dp)
            .testTag("iban_item_${instrument.uuid}"),
    ) {
        Text(text = instrument.ibanProvider.resolveText(LocalContext.current), style = typography.subheading18)
        if (instrument.lastTransactionDate.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            Text(text = instrument.lastTransactionDate, style = typography.caption12, color = colors.placeholder)
        }
    }
}

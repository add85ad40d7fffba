/*
 * Builds the sheet's content: an explanation text and two full-width actions. Only the primary
 * action reaches the parent details screen, and both actions close the sheet.
 */
package buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sheet2.ComposeSheetFragment
import com.jalronex.application.R
import app.transaction.detail.OpenCounterpartyEvent
import app.transaction.detail.TransactionDetailFragment

/**
 * The on-hold transaction's actions over the transaction details (its parent fragment): the
 * counterparty screen, where the missing information is added (the details' OpenCounterpartyEvent),
 * or "check later", which closes the sheet.
 */
class ButtonsFragment : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        // The column is inset 16 dp on every side, and the button's own 16 dp top padding
        // separates it from the text.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringResource(R.string.transaction_on_hold_link))
            // The parent is looked up and cast on each tap, so a parent of any other type throws
            // ClassCastException. The event is sent before dismiss().
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                onClick = {
                    (requireParentFragment() as TransactionDetailFragment).sendEvent(OpenCounterpartyEvent)
                    dismiss()
                },
            ) {
                Text(text = stringResource(R.string.support_tx_on_hold_button))
            }
            // This action sends nothing to the parent. It only closes the sheet, so the
            // transaction screen stays as it was.
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = { dismiss() }) {
                Text(text = stringResource(R.string.transaction_check_later))
            }
        }
    }
}

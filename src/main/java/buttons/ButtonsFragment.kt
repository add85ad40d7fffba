package buttons

import android.content.Intent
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
import com.jalronex.application.ui.main.transaction.onhold.TxOnHoldActivity
import com.jalronex.domain.entities.data.transaction.TransactionIds

/**
 * The on-hold transaction's actions over the transaction details (its parent fragment, whose
 * "wallet_uuid" and "transaction_uuid" arguments name the transaction): the on-hold screen, where
 * the missing information is added, or "check later", which closes the sheet.
 */
class ButtonsFragment : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringResource(R.string.transaction_on_hold_link))
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                onClick = {
                    openOnHoldScreen()
                    dismiss()
                },
            ) {
                Text(text = stringResource(R.string.support_tx_on_hold_button))
            }
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = { dismiss() }) {
                Text(text = stringResource(R.string.transaction_check_later))
            }
        }
    }

    private fun openOnHoldScreen() {
        val arguments = requireParentFragment().requireArguments()
        val ids = TransactionIds(
            walletUuid = arguments.getString("wallet_uuid").orEmpty(),
            transactionUuid = arguments.getString("transaction_uuid").orEmpty(),
        )
        startActivity(Intent(requireContext(), TxOnHoldActivity::class.java).putExtra("transactions_ids", ids))
    }
}

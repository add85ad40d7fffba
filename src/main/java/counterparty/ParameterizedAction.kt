package counterparty

import android.content.Intent
import app.ui.transaction.TransactionDetailFragment
import com.jalronex.application.ui.main.transaction.onhold.TxOnHoldActivity
import com.jalronex.domain.entities.data.transaction.TransactionIds

/**
 * The project kind of the on-hold sheet's actions that app.ui.transaction.TransactionDetailFragment
 * builds: 4, the sheet's add button: the on-hold screen opens for the transaction [argument] names
 * (where the missing information is added) and the sheet closes.
 */
class ParameterizedAction(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val fragment = target as TransactionDetailFragment
                val ids = argument as TransactionIds
                fragment.startActivity(Intent(fragment.requireContext(), TxOnHoldActivity::class.java).putExtra("transactions_ids", ids))
                fragment.dismiss()
            }
            else -> throw IllegalArgumentException("ParameterizedAction kind $kind is not a project case")
        }
    }
}

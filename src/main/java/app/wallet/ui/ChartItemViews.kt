package app.wallet.ui

import android.view.View
import android.widget.TextView
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletCardChartBinding

/* The chart row's stub (shown when there are no chart points), looked up in the row's layout. */

internal val ItemWalletCardChartBinding.stubContainer: View get() = root.findViewById(R.id.stubContainer)
internal val ItemWalletCardChartBinding.stubTitle: TextView get() = root.findViewById(R.id.stubTitle)
internal val ItemWalletCardChartBinding.stubMessage: TextView get() = root.findViewById(R.id.stubMessage)

/* The transaction group row's names for its date label and nested list. */

internal val com.jalronex.application.databinding.ItemWalletCardTransactionGroupBinding.label: android.widget.TextView get() = dateText
internal val com.jalronex.application.databinding.ItemWalletCardTransactionGroupBinding.list: androidx.recyclerview.widget.RecyclerView get() = transactionsList


package app.send

import app.currency2.CurrencyFormatter
import app.value.StringValue
import com.jalronex.domain.entities.data.transfer.TransferFeeData

/** The send form's state under the name TransferViewModel constructs. */
typealias SendScreenState = SendDataState

/** The amount field's state under the name TransferViewModel constructs it by. */
typealias SendFeeState = AmountState

/** The state with the memo TransferViewModel keeps: the form's description field shows it. */
fun SendDataState.copy(memo: String): SendDataState = copy(description = memo)

/**
 * The state with the fee TransferViewModel got for the entered transfer: its text in the wallet's
 * currency, or no text (the form shows the fee as calculating) while there is none.
 */
fun SendDataState.copy(fee: TransferFeeData?): SendDataState {
    val crypto = currency ?: walletData?.currency ?: amountCurrency
    val text = when {
        fee == null -> ""
        crypto != null -> CurrencyFormatter.formatCryptoWithCode(crypto, fee.fee, false)
        else -> fee.fee.toString()
    }
    // The form's send button is on while it holds a fee for what was entered.
    return copy(fee = StringValue(text), isSendButtonEnabled = fee != null)
}

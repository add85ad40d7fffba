package app.send

import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency
import app.value.StringValue
import app.keyboard.TextResolver
import app.support.CurrencyUiModel

/**
 * Handlers build each new state with copy(), so any field not passed keeps its previous value.
 * minText is empty unless a state sets it.
 */
data class SendDataState(
    // Wallet data
    val coinCode: String,
    val networkName: String,
    val available: String,
    val coinImage: CurrencyUiModel?,

    // Address state
    val walletAddressTitleProvider: TextResolver,
    val address: String,
    val addressErrorStringId: Int?,
    val isAddressEditable: Boolean,
    val isSendViaInternalChecked: Boolean,
    val isSendViaInternalVisible: Boolean,

    // Amount/data state
    val amountData: AmountState,
    val amountCurrency: Currency.Crypto?,
    val minText: String = "",
    val description: String,
    val isAddDescriptionOpened: Boolean,

    // Fee/data state
    val fee: StringValue,
    val isFeePromo: Boolean,
    val finalAmount: String,
    val isFinalAmountZero: Boolean,

    // Send button state
    val isSendButtonEnabled: Boolean
) : BaseState()

/*
 * Immutable UI state for the send screen, extending BaseState. Handlers in this package change it
 * through copy, which keeps every field they don't name. The primary constructor holds wallet,
 * address, amount, fee and send-button fields, followed by defaulted fields for what
 * TransferViewModel keeps for the form. A secondary constructor takes the nineteen core values,
 * fills minText with an empty string and converts the fee source.
 */
package app.send

import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency
import app.value.StringValue
import app.keyboard.TextResolver
import app.support.CurrencyUiModel
import app.keyboard.StringResource
import app.percent.Percentage
import app.value.ValueSource
import com.jalronex.domain.entities.data.wallet.WalletData

/**
 * The secondary constructor keeps a fee ValueSource that is a StringValue and turns any other kind
 * into StringValue(""). A null addressErrorStringId means no address message is shown. The later
 * fields default to isConfirmed false, null walletData, currency, isAddressValid, chip and
 * amountError, empty texts and currency list, and true for isCoinWarningHidden and isHintVisible.
 * Being a data class, equality compares every field.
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
    val isSendButtonEnabled: Boolean,

    // What TransferViewModel keeps for the form (the wallet, its currency list, the entered texts)
    val isConfirmed: Boolean = false,
    val walletData: WalletData? = null,
    val currency: Currency.Crypto? = null,
    val balanceText: String = "",
    val isCoinWarningHidden: Boolean = true,
    val currencies: List<Currency> = emptyList(),
    val amountText: String = "",
    val selectedChip: Percentage? = null,
    val isAddressValid: Boolean? = null,
    val isHintVisible: Boolean = true,
    val amountError: StringResource? = null
) : BaseState() {

    /** TransferViewModel's initial form: no min text, and an empty fee when [fee] holds no text. */
    constructor(
        coinCode: String,
        networkName: String,
        available: String,
        coinImage: CurrencyUiModel?,
        walletAddressTitleProvider: TextResolver,
        address: String,
        addressErrorStringId: Int?,
        isAddressEditable: Boolean,
        isSendViaInternalChecked: Boolean,
        isSendViaInternalVisible: Boolean,
        amountData: AmountState,
        amountCurrency: Currency.Crypto?,
        description: String,
        isAddDescriptionOpened: Boolean,
        fee: ValueSource,
        isFeePromo: Boolean,
        finalAmount: String,
        isFinalAmountZero: Boolean,
        isSendButtonEnabled: Boolean
    ) : this(
        coinCode, networkName, available, coinImage, walletAddressTitleProvider, address, addressErrorStringId,
        isAddressEditable, isSendViaInternalChecked, isSendViaInternalVisible, amountData, amountCurrency, "",
        description, isAddDescriptionOpened, fee as? StringValue ?: StringValue(""), isFeePromo, finalAmount,
        isFinalAmountZero, isSendButtonEnabled
    )
}

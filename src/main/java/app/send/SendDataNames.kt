package app.send

import app.keyboard.TextResolver
import fee.FeeState
import com.jalronex.domain.entities.data.currency.Currency

/** The amount field's state under the name the send screen's composables use. */
typealias AmountState = Amount

/** SendDataState's fields under the names the send screen's composables read. */
val SendDataState.availableBalance: String get() = available
val SendDataState.walletAddressTitle: TextResolver get() = walletAddressTitleProvider
val SendDataState.crypto: Currency.Crypto? get() = amountCurrency
/** The amount field as the view model keeps it: the entered text, the picked chip and the amount's error. */
val SendDataState.amountState: AmountState
    get() = amountData.copy(text = amountText, chip = selectedChip, errorTextProvider = amountError ?: amountData.errorTextProvider)

/** The fee as the form shows it: calculating while there is no fee text yet. */
val SendDataState.feeState: FeeState get() = if (fee.value.isEmpty()) FeeState.Loading else FeeState.Loaded(fee.value)

/** The fee is shown muted while there is none to show. */
val SendDataState.hasFeeError: Boolean get() = fee.value.isEmpty()

/** The final amount is shown in full colour unless it is zero. */
val SendDataState.isFinalAmountValid: Boolean get() = !isFinalAmountZero

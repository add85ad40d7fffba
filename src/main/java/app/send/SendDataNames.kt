package app.send

import app.keyboard.TextResolver
import com.jalronex.domain.entities.data.currency.Currency

/** The amount field's state under the name the send screen's composables use. */
typealias AmountState = Amount

/** SendDataState's fields under the names the send screen's composables read. */
val SendDataState.availableBalance: String get() = available
val SendDataState.walletAddressTitle: TextResolver get() = walletAddressTitleProvider
val SendDataState.crypto: Currency.Crypto? get() = amountCurrency
val SendDataState.amountState: AmountState get() = amountData

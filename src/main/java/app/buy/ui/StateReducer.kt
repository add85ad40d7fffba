/*
 * Holds two reducers, each a (State) -> State function that returns a modified copy and leaves its
 * input unchanged. SendStateReducer fills a SendDataState from a crypto currency, a network fee
 * and TransferViewModel wallet data. StateReducer applies an exchange quote and a validation
 * status to BuyCryptoState. Constructor values are fixed. SendStateReducer, however, reads
 * viewModel.walletData and viewModel.amount at invoke time.
 */
package app.buy.ui

import app.R
import app.currency.ui.getLeftCoinIcon
import app.exchange.order.FromLabelState
import app.keyboard.StringResource
import app.send.ExchangeRateUtils
import app.send.SendDataState
import app.send.TransferViewModel
import app.send.WalletDataEvent
import app.value.StringValue
import app.wallet.WalletFormatter
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData

class SendStateReducer(
    val currency: Currency.Crypto,
    val viewModel: TransferViewModel,
    val data: WalletDataEvent,
    val networkFee: String,
    val isEditable: Boolean
) : Function1<SendDataState, SendDataState> {
    /**
     * A null data.address becomes an empty string. Balance, amount and validity are all derived
     * from the view model's current wallet data and amount.
     */
    override fun invoke(state: SendDataState): SendDataState {
        return state.copy(
            fee = currency,
            networkName = currency.network,
            address = data.address ?: "",
            walletAmount = StringValue(networkFee),
            available =
                WalletFormatter.formatWalletBalance(viewModel.walletData),
            amountTo = WalletFormatter.formatWalletAmount(
                viewModel.walletData,
                viewModel.amount
            ),
            walletAddressTitleProvider =
                StringResource(
                    R.string.wallet_address_network_name,
                    viewModel.walletData.currency.name
                ),
            isAmountValid =
                ExchangeRateUtils.isAmountValid(viewModel.amount),
            isAmountZero =
                networkFee == "Zero",
            isAddressEditable =
                isEditable,
            coinCode = currency.code.name,
            coinImage =
                getLeftCoinIcon(currency)
        )
    }
}

/**
 * The currencies and the minimum source amount come from the exchange quote. The amount texts and
 * the status are taken as given by the caller.
 */
class StateReducer(
    val exchange: ExchangeMarketOrderData,
    val value: String,
    val amountFrom: String,
    val status: FromLabelState,
    val isEditable: Boolean
) : Function1<BuyCryptoState, BuyCryptoState> {
    override fun invoke(state: BuyCryptoState): BuyCryptoState {
        // flowId, flowType, elbeTraLabel and vengaLocale keep their previous values. isEditable
        // alone decides whether Continue is enabled.
        return state.copy(
            currencyTo = exchange.currencyTo,
            currencyFrom = exchange.currencyFrom,
            amountTo = value,
            amountFrom = amountFrom,
            minAmountFrom = exchange.exchangeLimitData.minAmountFrom,
            validationError = status,
            isContinueButtonEnabled = isEditable
        )
    }

}

package app.exchange8

import android.content.Intent
import app.exchange.order.OrderType
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeData
import com.jalronex.domain.entities.screens.transaction.TradingInfoScreenData
import com.jalronex.domain.enums.exchange.ExchangeType
import app.exchange.trading.TradingPeriod

/** The pair event under the name the trading screen's pieces send it by. */
typealias NavBarSwapDataEvent = DataEvent

/** The token's market figures for the information card. */
data class ShowTokenInfoStateEffect(val data: TradingInfoScreenData) : GetVerifiedEvent

/** The operation is not allowed from the user's region (the VPN check result screen shows). */
data object ErrorCause : GetVerifiedEvent

/** A buy flow is waiting for its deposit (the waiting-deposit screen shows). */
data object DismissAction : GetVerifiedEvent

/** Starts the buy-crypto screen for the pair (into crypto from [currencyFrom]). */
data class StartBuyCrypto(val currencyFrom: Currency, val currencyTo: Currency) : GetVerifiedEvent

/** The exchange went through; the screen shows its result. */
data class ExchangeSuccessEffect(val data: ExchangeData) : GetVerifiedEvent

/** Puts the market order screen's extras: the pair and the order's side. */
fun StartMarketOrder.fillIntent(intent: Intent) {
    intent.putExtra("CURRENCY_FROM", currencyFrom)
    intent.putExtra("CURRENCY_TO", currencyTo)
    intent.putExtra("ORDER_TYPE", orderType)
}

/** Puts the exchange screen's extras for a buy: the mode and the pair. */
fun StartBuyCrypto.fillIntent(intent: Intent) {
    intent.putExtra("mode", ExchangeType.BUY_CRYPTO)
    intent.putExtra("currency_from", currencyFrom)
    intent.putExtra("currency_to", currencyTo)
}

/** Puts the exchange screen's extras for a sell: the mode and the pair. */
fun StartSellCrypto.fillIntent(intent: Intent) {
    intent.putExtra("mode", ExchangeType.SELL_CRYPTO)
    intent.putExtra("currency_from", currencyFrom)
    intent.putExtra("currency_to", currencyTo)
}

/** The trading screen's events under the names its fragment sends them by. */
object ExchangeTradingEvent {
    val SellEnabledProperty: ExchangeEvent get() = SellEnabledCheck
    val ButtonBuyClicked: ExchangeEvent get() = BuyClick
    val ButtonSellClicked: ExchangeEvent get() = SellClick

    fun NavBarSwapDataEvent(currencyFrom: Currency, currencyTo: Currency, isSwapInNavBar: Boolean) =
        DataEvent(currencyFrom, currencyTo, isSwapInNavBar)

    fun TradingInformationEvent(currency: Currency) = app.exchange8.TradingInformationEvent(currency)

    fun ButtonPeriodClicked(period: TradingPeriod) = ChangePeriodEvent(period.historyPeriod)

    /** The order tabs carry the OrderType ordinals as their ids. */
    fun ButtonOrderTypeClicked(orderType: OrderType) = TabSelectedEvent(orderType.ordinal)

    fun SyncBLT(isChecked: Boolean) = FavoriteCheckedChangeEvent(isChecked)
}

/** The trading screen's effects under the names its fragment handles them by. */
object ExchangeTradingEffect {
    typealias ShowTokenInfoStateEffect = app.exchange8.ShowTokenInfoStateEffect
    typealias ShowResultEffect = ErrorCause
    typealias ShowTioEffect = TioShowEffect
    typealias StartCatchTioActivityEffect = CatchTioEffect
    typealias StartMarketOrderActivityEffect = StartMarketOrder
    typealias StartBuyCryptoEffect = StartBuyCrypto
    typealias StartSellCryptoEffect = StartSellCrypto
    typealias ResultScreenEffect = ResultExchangeSuccessEffect
    typealias ShowWaitingDepositActivity = DismissAction
    typealias StartGetVerifiedEffect = StartGetVerifiedEvent
    typealias ExchangeSuccessEffect = app.exchange8.ExchangeSuccessEffect
    typealias ExchangeNotAvailableEffect = ResultNotAvailableEffect

    /** Effects the trading screen receives and leaves to other screens. */
    data object ExchangeLoadEffect : GetVerifiedEvent
    data object ExchangeErrorEffect : GetVerifiedEvent
    data object ExchangeRefreshEffect : GetVerifiedEvent
    data object ExchangeClosedEffect : GetVerifiedEvent
    data object ExchangeActionEffect : GetVerifiedEvent
}

/** The trading information card's figures under the names the token-info loader gives them. */
fun TradingInfoScreenData(
    marketCap: String,
    circulatingSupply: String,
    totalSupply: String,
    supplyPercentage: String,
    percentChange: String,
    volume24h: String,
    description: String,
    percentColor: Int,
) = TradingInfoScreenData(
    marketCap = marketCap,
    totalSupply = totalSupply,
    circulatingSupplyValue = circulatingSupply,
    circulatingSupplyPercent = supplyPercentage,
    volume24hPercent = percentChange,
    volume24hValue = volume24h,
    aboutText = description,
    volume24hPercentColorRes = percentColor,
)

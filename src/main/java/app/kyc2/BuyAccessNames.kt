package app.kyc2

/**
 * The names the dashboard's buy-access step (BuyCryptoAccessCoroutine) sends its screen actions by.
 */

/** The buy flow waits for the user's deposit: the waiting-deposit screen. */
typealias WaitingForFundsEvent = OpenWaitingDeposit

/** The crypto-to-buy picker. */
val SelectBuyCryptoCurrencyEvent: FlowEvent get() = StartChooseCryptoToBuy.instance

/** Fiat operations are closed to the user's residence or IP: the region-restricted result screen (as the buy screen shows it). */
object ShowCompliance : FlowEvent

/** The sell access step's (FiatAccessCoroutine) names: no wallet holds a balance, the no-balance sheet. */
val HasNoBalance: FlowEvent get() = ShowDepositSheet

/** The coin-to-sell picker (the ZaldaVex sheet). */
val SelectCryptoToSellEvent: FlowEvent get() = StartZaldaVex

/** The sell flow is off: the sell access step ends, nothing opens. */
object DismissAction : FlowEvent

package app.exchange3

import app.percent.Percentage

/*
 * The swap view model's events and effects under the names its onEvent reads. The screen's own
 * pieces name some of them otherwise (SwapNames.kt maps the fragment's names onto these; the
 * restriction check's Action, the quote fetch's continuation); each stands here once.
 */

/** Loads the profile (its verification decides between review and verification). */
data object AccountRepository : ExchangeEvent

/** Follows the sell currency's wallet balance (the available amount under the sell field). */
data object DashboardEvent : ExchangeEvent

/** Loads the terms of service link shown on the screen. */
data object ConfigHandler : ExchangeEvent

/** Loads the trading pairs, then the currencies; [currencyCode] is the sell currency asked for. */
data class ReloadEvent(val currencyCode: String?) : ExchangeEvent

/** Fills the currency lists once the trading pairs are known, preferring [currencyCode] to sell. */
data class ConfirmEvent(val currencyCode: String?) : ExchangeEvent

/** A quote arrived: its countdown to the next automatic refresh starts. */
data object ClearErrorEvent : ExchangeEvent

/** The quote countdown stops and its refresh allowance is reset. */
data object ClearReceiveAction : ExchangeEvent

/** Pull to refresh: the quote is requested again. */
data object ChallengesEvent : ExchangeEvent

/** The sell field's currency picker was tapped. */
data object OpenedFrom : ExchangeEvent

/** The receive field's currency picker was tapped. */
data object ShowReviewBottomSheetEvent : ExchangeEvent

/** The swap passed the checks but an operation is restricted: verification or the exchange confirmation. */
data object BalanceRepository : ExchangeEvent

/** The swap button: the region and AML checks run for the chosen pair. */
data object OpenHandler : ExchangeEvent

/** Back from the screen. */
data object BackPressedEvent : ExchangeEvent

/** A share chip of the available amount was picked (null: none). */
data class CurrencySelectedEvent(val percentage: Percentage?) : ExchangeEvent

/** The checks passed: the review sheet opens. */
data object ClearReceiveActionEvent : ExchangeEvent

/** The direction button: the two sides change places. */
data object ClearSellActionEvent : ExchangeEvent

/** The restriction check's name for [ClearReceiveActionEvent]. */
typealias Action = ClearReceiveActionEvent

/** The quote fetch's name for the request it serves. */
typealias ClaimRewardContinuation = CalculateAmountEvent

/** The screen leaves (the host closes it). */
data object NavigateBack : ExchangeEffect

typealias OpenSellPopup = ShowSellPopup
typealias OpenReceivePopup = ShowReceivePopup
typealias StartAutoVerify = SwapEffect.OpenVerification
typealias ReviewBottomSheetData = StartExchange
typealias NavigateToExchange = ShowReviewBottomSheet
typealias ShowVpnDetectedErrorEffect = SwapEffect.CheckVpn

/** The view model's names for the screen's callbacks and reducers. */
internal typealias SwapCallback = SwapViewModelCallbacks
typealias SwapStateReducer = app.exchange3.lambda.ExchangeActionMapper
typealias ExchangeAction = app.exchange3.lambda.ExchangeActionMapper
typealias InputErrorReducer = StateUpdater
typealias CurrencyPredicate = CurrencyCodeFilter

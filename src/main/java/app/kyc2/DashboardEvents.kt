package app.kyc2

import app.kyc.ChallengeMessage
import com.jalronex.application.ui.base.events.BaseEvent

// The dashboard's events (sent by its fragment and banners) and the effects its view model emits
// to the fragment. Names are those the view model and the fragment use.

/** Reload the market rates. */
object RefreshEvent : BaseEvent

/** Open the load (deposit) screen. */
object LoadEvent : BaseEvent

/** Balance tapped: reload the total balance. */
object ClickEvent : BaseEvent

/** Swap tapped in the navigation bar. */
object SwapClickEvent : BaseEvent

/** The fragment's name for [SwapClickEvent]. */
typealias SwapClicked = SwapClickEvent

/** The fragment was created and asks for its first data. */
object InitEvent : BaseEvent

/** The zero-fee video (request 10) returned to the dashboard: it was shown. */
val ActivityResultEvent: BaseEvent get() = ZeroFeeShownEvent

/** Buy tapped. */
object BuyEvent : BaseEvent

/** Start KYC from the verification banner. */
object StartKycFlowEvent : BaseEvent

/** Verified sheet confirmed (or the deposit dialog dismissed). */
object VerifiedAction : BaseEvent

/** Check the verification state again. */
object VerificationStateEvent : BaseEvent

/** Profile tapped. */
object ProfileEvent : BaseEvent

/** Hide/show balance tapped. */
object HideBalanceEvent : BaseEvent

/** Market sorting tapped: opens the sorting sheet. */
object MarketFilterEvent : BaseEvent

/** The challenge banner tapped. */
object ChallengeClickEvent : BaseEvent

/** The zero-fee banner tapped. */
object ZeroFeeClickEvent : BaseEvent

/** The zero-fee video was shown. */
object ZeroFeeShownEvent : BaseEvent

/** Reload the profile. */
object ProfileRefreshEvent : BaseEvent

/** The buy-crypto acquisition banner was used: complete its flow. */
object BuyCryptoFlowEvent : BaseEvent

/** Check whether quick buy opens. */
object QuickBuyCheckEvent : BaseEvent

/** Start the Sumsub verification. */
object SumsubEvent : BaseEvent

/** Premarket banner: recurring buy picked. */
object PremarketZenriRexEvent : BaseEvent

/** Premarket banner: spare change picked. */
object PremarketSpareChangeEvent : BaseEvent

/** Premarket banner: info picked. */
object PremarketInfoEvent : BaseEvent

/** Premarket banner: another entry picked. */
object PremarketOtherEvent : BaseEvent

/** Open the load (deposit) screen. */
object OpenLoadScreen : FlowEvent

/** Open the quick buy screen. */
object StartQuickBuyScreen : FlowEvent

/** Open the verification screen. */
object OpenVerification : FlowEvent

/** Play the zero-fee video. */
object StartZeroFeeVideo : FlowEvent

/** Start KYC (Sumsub); scenario is put as the "scenario" extra when present. */
data class StartKycFlow(val scenario: ChallengeMessage?) : FlowEvent

/** Open the challenge with this uuid. */
data class StartChallengeActivity(val challengeUuid: String) : FlowEvent

/** The view model's name for [Swap]. */
internal typealias SwapAction = Swap

/** Open the deposit screen from the verified profile. */
object ProfileVerifiedAction : FlowEvent

/** Show the successful result screen. */
object ShowResultEvent : FlowEvent

/** Switch to the exchange tab. */
object GoToExchangeTab : FlowEvent

/** Explain the zero-fee portfolio in an info sheet. */
object ShowBottomSheetInfo : FlowEvent

/** Open the ZaldaVex sheet. */
object StartZaldaVex : FlowEvent

/** Switch to the exchange tab. */
object GoToExchange : FlowEvent

/** Open the waiting-deposit screen. */
object OpenWaitingDeposit : FlowEvent

/** Open the recurring-buy screen: the premarket's recurring-buy pick. */
val OpenZenriRex: FlowEvent get() = FlowEvent.Recurring

/** Open the spare change screen: the premarket's spare change pick. */
val OpenSpareChange: FlowEvent get() = FlowEvent.SpareChange

/** Show the balance result screen. */
object ShowBalanceResult : FlowEvent

/** Switch to the exchange tab from the wallet. */
object GoToExchangeFromWallet : FlowEvent

/** Offer a deposit when there is no balance. */
object ShowDepositSheet : FlowEvent

/** The dashboard's host (the main activity or a parent fragment) under the fragment's name. */
typealias OnActionListener = MainTabListener

/** The tax banner's button: the tax remediation's verification. */
object TaxInfoBannerClickEvent : BaseEvent

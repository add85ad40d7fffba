package app.zenrirex

import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import effects.UiEvent

/** The recurring-buy screen's events, which its view model handles. */
interface Event : BaseEvent {

    /** The screen was shown: tracked as the pre-market recurring-buy view. */
    object ErrorCause : Event
}

/** What the recurring-buy view model asks its fragment to do. */
interface Effect : UiEvent

/** The steps of the recurring-buy flow, in the order the view model builds them. */
enum class ChallengesEvent {
    ONBOARDING,
    CURRENCY,
    FREQUENCY,
    DAY_PICKER,
    PRELAUNCH;

    /** The fragment's names for the steps. */
    companion object {
        /** The prelaunch step: the feature is not open yet, the user can ask to be told. */
        val FIRST_RECURRING_BUY_INFO get() = PRELAUNCH
        /** The onboarding step shown before the first recurring buy. */
        val PRE_RECURRING_BUY_INFO get() = ONBOARDING
        /** The picked crypto with its frequency (its footer shows the crypto's code), which leads to the day. */
        val CURRENCY_PICKER get() = FREQUENCY
        /** The crypto's prompt: the selection sheet over the step before (skipped, so never drawn itself). */
        val AMOUNT_PROMPT get() = CURRENCY
    }
}

/** The screen opened, with the crypto it was opened for (null: the user picks one). */
data class InitialCryptoEvent(val crypto: Currency.Crypto?) : Event

/** The view model's name for [InitialCryptoEvent]: builds the steps once. */
typealias ClaimRewardContinuation = InitialCryptoEvent

/** A day of the month was picked for the recurring buy. */
data class RecurringDayChosenEvent(val day: Int?) : Event

/** The view model's name for [RecurringDayChosenEvent]: stores the day in the draft. */
typealias FetchChallengesContinuation = RecurringDayChosenEvent

/** The view model's name for [CryptoToBuyChosenEvent]: stores the crypto in the draft and goes on. */
typealias AsyncEvent = CryptoToBuyChosenEvent

/** The composables' name for the screen's [Event]s. */
typealias ZenriRexEvent = Event

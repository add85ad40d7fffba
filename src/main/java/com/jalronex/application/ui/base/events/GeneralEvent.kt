package com.jalronex.application.ui.base.events

import com.jalronex.domain.entities.data.currency.Currency

/**
 * Sealed, so a when over the general events can be exhaustive; screen events implement BaseEvent
 * in their own packages.
 */
sealed interface GeneralEvent : BaseEvent {
    data class ScreenViewEvent(val screenName: String) : GeneralEvent

    // general screen events
    data object CheckVersionEvent : GeneralEvent

    // liveness check events
    data class LivenessCheckTokenEvent(val txUuid: String) : GeneralEvent

    data object ProfileInfoEvent : GeneralEvent
    /**
     * Defaults to null, so RatesEvent() carries no currency to unsubscribe.
     */
    data class RatesEvent(val unsubscribeCurrencyData: Currency.Fiat? = null) : GeneralEvent
    data object CurrencyDefaultEvent : GeneralEvent
    data object CheckServerStatusEvent : GeneralEvent
    data class ApplicationResumedEvent(val stoppedTime: Long) : GeneralEvent
    data object ForcedLogoutEvent : GeneralEvent
    data object LogoutEvent : GeneralEvent
    data object OnResumeEvent : GeneralEvent
    data object OnPauseEvent : GeneralEvent
}

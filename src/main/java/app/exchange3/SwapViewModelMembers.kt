package app.exchange3

import app.analytics.AnalyticsTracker
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The swap view model's members under the names its callbacks and decompiled bodies read them by.
 */

/** Sends one of the screen's own effects to the fragment. */
internal fun SwapViewModel.emitExchangeEffect(effect: ExchangeEffect) = emitUiEvent(effect)

/** A state reducer of the screen (the callbacks' call form). */
internal fun SwapViewModel.dispatch(reducer: (Any?) -> Any?) = updateState(reducer)

/** The loaded profile. */
internal var SwapViewModel.profileInfo: ProfileInfoData
    get() = profileInfoData
    set(value) {
        profileInfoData = value
    }

/** The sell currency's balance: the most that can be sold (the share chips are parts of it). */
internal var SwapViewModel.availableBalance: Double?
    get() = maxRate
    set(value) {
        maxRate = value
    }

/** Automatic quote refreshes left before the countdown stops. */
internal var SwapViewModel.quoteCount: Int
    get() = remainingAllowance
    set(value) {
        remainingAllowance = value
    }

/** Set once a quote request has finished (true from then on). */
internal val SwapViewModel.sellInputEnabled: MutableStateFlow<Boolean> get() = sellInputError

/** Whether the shown quote stands for the typed amount (false while the input changes or fails). */
internal val SwapViewModel.buyInputEnabled: MutableStateFlow<Boolean> get() = buyInputError

/** The view model's interactor. */
internal val SwapViewModel.mediator: AnalyticsTracker get() = interactor

package app.consent2

import app.flow.CoroutineEventHandler
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

// The names the consent presenter reads its rows, updates and callbacks under.

/** A row of the notification settings list: a title, a subtitle, a group of switches or the footer. */
typealias UiItem = Any

/** The presenter's form of the row's copy: [checked] and whether its request is running. */
fun NotificationUiModel.copy(checked: Boolean, isLoading: Boolean): NotificationUiModel =
    copy(isChecked = checked, isPending = isLoading)

/**
 * Ticks (mode 0) or clears (any other mode) the switch of [consentType] on [channelType] while its
 * request runs.
 */
class ConsentCheckedReducer(
    private val presenter: ConsentPresenter,
    private val consentType: ConsentType,
    private val channelType: ChannelType,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        NotificationSettingsState(ConsentPresenter.withConsentEnabled((state as NotificationSettingsState).items, consentType, channelType, mode == 0))
}

/**
 * The presenter's request callbacks: kind 2 stores the loaded consents and builds the rows; kinds
 * 0 and 1 (a subscribe or unsubscribe failed) build the rows again from the consents held, which
 * undoes the switch's change.
 */
class Action(private val presenter: ConsentPresenter, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (kind == 2) {
            presenter.consents.clear()
            presenter.consents.addAll(value as List<ConsentData>)
        }
        presenter.dispatchEvent(ClaimRewardContinuation)
    }
}

/** false leaves no failure to the caller: every one goes to the presenter's own handling. */
var CoroutineEventHandler.handleDownstream: Boolean
    get() = forceHandleDownstreamList.isNotEmpty()
    set(value) {
        setForceHandleDownstream(value)
    }

/** The notification settings screen's view model (its reducers name it so). */
typealias NotificationSettingsViewModel = ConsentPresenter

/** [ConsentPresenter.withConsentEnabled] in the form SetCheckedStateUpdate calls it. */
fun ConsentPresenter.withChecked(
    items: List<UiItem>,
    consentType: ConsentType,
    channelType: ChannelType,
    checked: Boolean,
): ArrayList<UiItem> = ConsentPresenter.withConsentEnabled(items, consentType, channelType, checked)

/** The notification settings' refresh: the presenter builds the rows again from the consents held. */
internal typealias RefreshEvent = ClaimRewardContinuation

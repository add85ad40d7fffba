/*
 * One function object whose invoke runs one of fourteen bodies, chosen by branch. receiver and
 * argument are values captured at construction, and p1 is the call's argument. Each branch casts
 * these three to the types it needs, so the creator must pair the branch number with matching
 * values. The bodies fill lazy lists for language, IBAN, notification and security screens, build
 * IBAN and fiat-withdraw state, update consent lists, subscribe to an event source, map exchange
 * errors and pick a stored card. Branch 12 creates a branch-13 instance of this class as its
 * per-instrument mapper.
 */
package app.settings.language

import effects.UiEvent

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.binding.FiatWithdrawState
import app.consent2.CheckChangedEvent
import app.consent2.ConsentMatcher
import app.consent2.ConsentRefreshEvent
import app.consent2.NotificationRow
import app.consent2.NotificationSettingsState
import messaging.ui.NotificationSettingsViewModel
import app.consent2.NotificationUiModel
import app.consent2.SubscribeEvent
import app.consent2.UnsubscribeEvent
import app.currency.ui.CurrencyIcons
import app.currency2.CurrencyFormatter
import app.currency2.DateFormats
import app.error3.ExchangeRateException
import app.error3.MaintenanceException
import app.eventbus.EventSource
import app.exchange10.ExchangeError
import app.exchange10.ExchangeProviderViewModel
import app.exchange10.ExchangeUnavailable
import app.exchange10.ResultNotAvailable
import app.keyboard.StringResource
import app.listeners.ListenerDisposer
import app.listeners.StateListener
import app.lists.ItemKeySelector
import app.ordering.ListOrdering
import app.predicates.ConsentPredicate
import app.form.StateUpdate
import app.settings.security.MenuEvent
import app.settings.security.SecurityMenuRow
import app.settings.security.SecurityMenuState
import app.settings.security.SettingsSecurityViewModel
import app.settings.security.data.SecuritySettingsInteractorImpl
import app.sorting.IbanComparator
import app.support.SettingsComposables
import app.util.IbanFormat
import app.util.InstrumentSelection
import app.withdraw.ibanpicker.IbanItem
import app.withdraw.ibanpicker.IbanPickerArgs
import app.withdraw.ibanpicker.IbanPickerState
import app.withdraw.ibanpicker.IbanPickerViewModel
import app.withdraw.ibanpicker.IbanRow
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.enums.screens.settings.security.SettingsSecurityMenuItem
import storedcard.StoredCardController
import storedcard.state.InstrumentState
import storedcard.state.RejectionError

// Single-argument lambda bodies, selected by branch.
class SettingsLanguageLambda(
    val branch: Int,
    val receiver: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    /**
     * Builds a branch-4 instance. Note the swap: item becomes the receiver and onEvent becomes the
     * argument, which is what branch 4 casts them to.
     */
    constructor(onEvent: (Any?) -> Any?, item: NotificationUiModel) : this(4, item, onEvent)

    override fun invoke(p1: Any?): Any? =
        when (branch) {
            // Emits one lazy row per language item, by index. Each row is drawn by LanguageItem,
            // which is handed onEvent.
            0 -> {
                val state = receiver as SettingsLanguageState
                val onEvent = argument as (UiEvent) -> Unit
                val scope = p1 as LazyListScope
                scope.items(state.items.size) { index ->
                    SettingsComposables.LanguageItem(state.items[index], onEvent)
                }
                Unit
            }
            1 -> {
                val state = receiver as IbanPickerState
                val onEvent = argument as (Any?) -> Unit
                val scope = p1 as LazyListScope
                // sortedWith returns a new sorted list, so state.items keeps its order. Only the
                // displayed rows are reordered.
                val list = state.items.sortedWith(ListOrdering(17))
                scope.items(list) { item ->
                    IbanRow(item, onEvent)
                }
                Unit
            }
            2 -> {
                val viewModel = receiver as IbanPickerViewModel
                val args = argument as IbanPickerArgs
                val ibans = p1 as List<FiatWithdrawIbanData>
                val locale = viewModel.interactor.settings.applicationLanguageLocale
                // The IBANs are ordered by IbanComparator, then each is mapped to an IbanItem.
                // isSelected is true only when the item's uuid equals args.selectedUuid. The
                // subtitle is a single space followed by lastUsingAt, formatted in the app
                // language's locale.
                val items = ibans.sortedWith(IbanComparator).map { data ->
                    val uuid = data.uuid
                    val isSelected = data.uuid == args.selectedUuid
                    val title = StringResource(2131886931, IbanFormat.format(data.iban))
                    val subtitle = " " + DateFormats.formatDate(data.lastUsingAt, locale)
                    IbanItem(title, uuid, subtitle, isSelected)
                }
                // The built item list is pushed into the view model through StateUpdate(14,
                // items), replacing the state after mapping.
                viewModel.setState(StateUpdate(14, items))
                Unit
            }
            3 -> {
                val state = receiver as NotificationSettingsState
                val onEvent = argument as (Any?) -> Unit
                val scope = p1 as LazyListScope
                // Rows are keyed through ItemKeySelector(28), so the lazy list can match rows to
                // items across updates.
                scope.items(state.items, key = ItemKeySelector(28)) { item ->
                    NotificationRow(item, onEvent)
                }
                Unit
            }
            4 -> {
                val onEvent = argument as (Any?) -> Any?
                val item = receiver as NotificationUiModel
                val checked = p1 as Boolean
                // Forwards a toggle as CheckChangedEvent with the item's id, consent type and
                // channel type, plus the new checked value.
                onEvent(CheckChangedEvent(item.id, item.consentType, item.channelType, checked))
                Unit
            }
            5 -> {
                val viewModel = receiver as NotificationSettingsViewModel
                val event = argument as SubscribeEvent
                val uuid = p1 as String
                val consents = viewModel.consents
                // Entries that ConsentMatcher(0, event) accepts are removed before the new
                // ConsentData is appended with the returned uuid. The refresh is dispatched only
                // after the list has changed, so it sees the update.
                consents.removeIf(ConsentMatcher(0, event))
                consents.add(ConsentData(uuid, event.consentType, event.channelType))
                viewModel.dispatchEvent(ConsentRefreshEvent)
                Unit
            }
            6 -> {
                val viewModel = receiver as NotificationSettingsViewModel
                val event = argument as UnsubscribeEvent
                // p1 is only cast to check that it is Unit; its value is not used.
                p1 as Unit
                val consents = viewModel.consents
                // Entries accepted by ConsentPredicate(29, event) are dropped, with nothing added
                // in their place, before the refresh is dispatched.
                consents.removeIf(ConsentPredicate(29, event))
                viewModel.dispatchEvent(ConsentRefreshEvent)
                Unit
            }
            7 -> {
                val currency = receiver as Currency.Fiat
                val wallet = argument as FiatWalletData
                val state = p1 as FiatWithdrawState
                val title = StringResource(2131887114, currency.name)
                val subtitle = StringResource(2131887103, currency.code)
                val balance = CurrencyFormatter.formatAmount(currency, wallet.balance)
                // Returns a copy of the incoming state with the currency's texts, icon and
                // balances. balance and availableBalance are both formatted from wallet.balance,
                // so they show the same text.
                state.copy(
                    title = title,
                    subtitle = subtitle,
                    icon = CurrencyIcons.iconOf(currency),
                    balance = balance,
                    currency = currency,
                    availableBalance = CurrencyFormatter.formatAmount(currency, wallet.balance),
                )
            }
            8 -> {
                val source = receiver as EventSource
                val currentState = argument as State<*>
                p1 as DisposableEffectScope
                // Subscribes a StateListener built on the captured State. The returned
                // ListenerDisposer(14, subscription) serves as the effect result, and p1 is only
                // type-checked.
                val subscription = source.subscribe(StateListener(currentState, 19))
                ListenerDisposer(14, subscription)
            }
            9 -> {
                val viewModel = receiver as ExchangeProviderViewModel
                val quote = argument as ExchangeQuoteData
                val e = p1 as Throwable
                // ExchangeRateException maps to ExchangeUnavailable for the quote's type,
                // MaintenanceException maps to ResultNotAvailable, and any other throwable maps to
                // ExchangeError.
                when (e) {
                    is ExchangeRateException -> viewModel.sendAction(ExchangeUnavailable(quote.type))
                    is MaintenanceException -> viewModel.sendAction(ResultNotAvailable)
                    else -> viewModel.sendAction(ExchangeError)
                }
                Unit
            }
            10 -> {
                val state = receiver as SecurityMenuState
                val onEvent = argument as (Any?) -> Unit
                val scope = p1 as LazyListScope
                // Emits one lazy row per security menu entry, by index.
                scope.items(state.list.size) { index ->
                    SecurityMenuRow(state.list[index], onEvent)
                }
                Unit
            }
            11 -> {
                val viewModel = receiver as SettingsSecurityViewModel
                val event = argument as MenuEvent
                val state = p1 as SecurityMenuState
                // This cast fails unless the view model's interactor is exactly a
                // SecuritySettingsInteractorImpl or a subclass of it.
                val interactor = viewModel.interactor as SecuritySettingsInteractorImpl
                // The menu always starts with ChangePassword and ChangePasscode. UseBiometrics is
                // added third only when event.biometricsAvailable is true, and it carries the
                // stored biometricsEnabled flag. For example, with biometrics unavailable, the
                // list has two entries.
                val menu = buildList<SettingsSecurityMenuItem> {
                    add(SettingsSecurityMenuItem.ChangePassword)
                    add(SettingsSecurityMenuItem.ChangePasscode)
                    if (event.biometricsAvailable) {
                        add(SettingsSecurityMenuItem.UseBiometrics(interactor.settings.biometricsEnabled))
                    }
                }
                state.copy(list = menu)
            }
            12 -> {
                val instruments = receiver as List<StoredCardInstrument>
                val controller = argument as StoredCardController
                val rejected = p1 as Map<String, String>
                // Selection runs over the instruments, with a branch-13 instance of this class
                // turning each instrument into its state. The result is the chosen instrument's
                // reference, or null when none is chosen or it has no reference.
                val instrument = InstrumentSelection.select(
                    instruments,
                    SettingsLanguageLambda(13, controller, rejected),
                )
                instrument?.instrumentReference
            }
            else -> {
                // This else covers branch 13 and any number not listed above. It yields the state
                // to use for one instrument.
                val controller = receiver as StoredCardController
                val rejected = argument as Map<String, String>
                val instrument = p1 as StoredCardInstrument
                // An existing state is taken from controller.instrumentStates; otherwise
                // stateFactory creates one. The created state is only returned here, not stored in
                // the map.
                var state = controller.instrumentStates[instrument]
                    ?: controller.stateFactory.create(instrument)
                val disabled = state.isDisabled
                val reference = instrument.instrumentReference
                // A rejected instrument gets an error unless it already has one or is disabled.
                if (reference != null && rejected.containsKey(reference) && state.error == null && !disabled) {
                    // The disabled flag is kept, and the error becomes the rejection message. For
                    // example, with reference "r1" mapped to a message, an enabled instrument with
                    // no error gets RejectionError of that message.
                    state = InstrumentState(disabled, RejectionError(rejected[reference]))
                }
                state
            }
        }
}

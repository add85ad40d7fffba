/*
 * Turns wallet picker events into state updates and effects. DataEvent has to come first: it
 * stores the mode that the geofencing, tab, error and item handlers read, sets the page title,
 * then triggers the geofencing check. Geofencing, item availability and catching run in coroutines
 * through the continuation functions, which emit effects back through this view model.
 */
package app.melrizo

import com.jalronex.application.ui.base.events.BaseEvent
import app.selnerio.CatchTioManager
import app.viewmodel5.BaseViewModel
import app.interactor.WalletPickerInteractor
import com.jalronex.application.R
import com.jalronex.domain.enums.wallet.WalletPickerMode

class WalletPickerViewModel(
    override val interactor: WalletPickerInteractor,
    val catchTioManager: CatchTioManager,
) : BaseViewModel(
    interactor = interactor,
    initialState = WalletPickerState(pageTitleRes = 0, mode = null, searchQuery = ""),
) {
    /**
     * Set only by DataEvent; while it is null the tab, error and item handlers do nothing.
     */
    var pickerMode: WalletPickerMode? = null
        private set

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                pickerMode = event.mode
                // SEND pages get the "to" title string, both deposit modes the "from" title
                // string.
                val titleRes = when (event.mode) {
                    WalletPickerMode.SEND -> R.string.walletPickerPageTitleTo
                    WalletPickerMode.DEPOSIT_DASHBOARD, WalletPickerMode.DEPOSIT_WALLETS -> R.string.walletPickerPageTitleFrom
                }

                updateState { copy { this.pageTitleRes = titleRes } }
                // Dispatched only after pickerMode is stored, since checkGeofencing throws when
                // the mode is null.
                dispatchEvent(WalletEvent.CheckGeofencingEvent)
            }
            is WalletEvent.CheckGeofencingEvent -> {
                launchCoroutine(event) { checkGeofencing(this@WalletPickerViewModel) }.start()
            }
            is WalletEvent.ErrorCause -> pickerMode?.let { emitUiEvent(ShowList(it)) }
            is WalletEvent.TabSelectedEvent -> {
                val mode = pickerMode ?: return
                updateState { copy { this.tabSelectedIndex = event.tabIndex } }
                // Index 0 shows the list and 1 the coins; any other index only records the
                // selection in state.
                when (event.tabIndex) {
                    0 -> emitUiEvent(ShowList(mode))
                    1 -> emitUiEvent(ShowCoins(mode))
                }
            }
            is WalletEvent.SearchTextChangedEvent -> {
                updateState { copy { this.searchQuery = event.query } }
            }
            is WalletEvent.ReloadEvent -> {
                updateState { clearVpnError() }
            }
            is WalletEvent.NavigateHomeEvent -> {
                emitUiEvent(WalletEffect.NavigateHomeEffect)
            }
            is WalletEvent.StartTioEvent -> {
                // Item availability is checked only for the deposit modes, never before a mode is
                // set or in SEND.
                if (pickerMode != null && pickerMode != WalletPickerMode.SEND) {
                    launchCoroutine(event) { checkTioAvailability(this@WalletPickerViewModel) }.setForceHandleDownstream(false).start()
                }
            }
            is CatchTioEvent -> {
                launchCoroutine(event) { catchTio(this@WalletPickerViewModel, event) }.start()
            }
        }
    }
}

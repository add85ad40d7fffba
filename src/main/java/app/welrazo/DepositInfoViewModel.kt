/*
 * Holds and rebuilds the deposit info list for one fiat wallet, turning screen events into
 * clipboard copies, analytics, messages and wallet loading. A DataEvent has to come first: it
 * records the scenario and wallet id. An existing wallet is then observed and fetched, while a
 * Fake id gets a waiting banner and a hidden holder. Every change to the wallet data, the banner,
 * the error flag or the two flows ends in DepositInfoDisplayAction, which rebuilds the whole item
 * list from those fields. A failed IBAN goes through onIbanError, and a retry clears the error.
 */
package app.welrazo

import com.jalronex.application.ui.base.events.BaseEvent
import app.contracts.FiatWalletEventSenderApi as EventSender
import app.analytics2.FiatWalletEventSender
import app.dispatchers.AppDispatchers
import effects.MessageEffect
import effects.LoadingState
import app.evnelor.EvneLorScenario as DepositNavigationSource
import app.flow.continuations2.DepositInfoInteractor
import app.keyboard.ErrorText as RawText
import app.keyboard.StringResource
import app.keyboard.TextResolver
import app.ui2.ErrorType
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.collectEvent
import app.viewmodel5.onData
import app.flow.CoroutineEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.IbanState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DepositInfoViewModel(
    dispatchers: AppDispatchers,
    override val interactor: DepositInfoInteractor,
) : LogoutViewModel(
    dispatchers,
    interactor,
    EvneLorDataState(),
) {

    /** The screens' view-model factory's form (kind 2): [args], the screen's launch input, is handled first when present. */
    constructor(dispatchers: AppDispatchers, interactor: DepositInfoInteractor, args: DataEvent?) : this(dispatchers, interactor) {
        // Runs after the primary constructor, so the flows and init collectors already exist when
        // the launch event is handled; a null args dispatches nothing.
        args?.let { dispatchEvent(it) }
    }

    private lateinit var navigationSource: DepositNavigationSource
    /**
     * Latest wallet from the observe or fetch path. While it is null the list shows dashes and
     * copy taps do nothing.
     */
    var walletData: FiatWalletData? = null
    /**
     * Banner placed second in the list; on each rebuild, loaded data replaces whatever banner is
     * set with the IBAN banner.
     */
    private var banner: ExpandableItem? = null
    private var ibanError = false
    /**
     * Set only by DataEvent. eventSender() reads it, so any analytics call before the first
     * DataEvent throws.
     */
    private lateinit var walletId: FiatWalletId

    private val showBankDetails = MutableStateFlow(false)
    private val isHolderHidden = MutableStateFlow(false)

    init {
        // A StateFlow hands its current value to a new collector, so each collector triggers a
        // rebuild right away and then one per change.
        collectFlow(showBankDetails) { dispatchEvent(DepositInfoDisplayAction) }
        collectFlow(isHolderHidden) { dispatchEvent(DepositInfoDisplayAction) }
    }

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DepositInfoDisplayAction -> {
                val data = walletData?.data
                // The recipient name is replaced by a placeholder once the IBAN has failed
                val hideRecipientName = ibanError || walletData?.state == IbanState.FAILED
                if (data != null) {
                    banner = WaitingForCreatedEvent(RawText(data.iban))
                }
                // The order is fixed: header, banner, recipient name, toggle, then the three bank
                // fields. Example: an Actual wallet with data and details collapsed gives header,
                // IBAN banner, holder name and ShowMoreItem(false).
                val items = arrayListOf<ExpandableItem>(IbanPendingItem)
                banner?.let { items.add(it) }

                // The holder name shows only when neither the Fake-wallet hiding nor the error
                // applies, with a dash when there is no data. Otherwise a resource placeholder
                // takes its place.
                val recipientName: TextResolver = if (!isHolderHidden.value && !hideRecipientName) {
                    if (data != null) RawText(data.holderName) else RawText("-")
                } else {
                    StringResource(2131886505)
                }
                // The last argument is true only once wallet data is present.
                items.add(FieldItem(DepositInfoField.RECIPIENT_NAME, 2131886866, recipientName, data != null))

                if (!isHolderHidden.value) {
                    items.add(ShowMoreItem(showBankDetails.value))
                }
                if (showBankDetails.value) {
                    items.add(FieldItem(DepositInfoField.BANK_NAME, 2131886844, RawText(data?.bankName ?: "-"), data != null))
                    items.add(FieldItem(DepositInfoField.BIC, 2131886845, RawText(data?.bankBic ?: "-"), data != null))
                    items.add(FieldItem(DepositInfoField.RECIPIENT_ADDRESS, 2131886865, RawText(data?.holderAddress ?: "-"), data != null))
                }
                updateState { (it as EvneLorDataState).copy(items = items) }
            }

            is FieldCopyClickedEvent -> {
                // With no loaded data a copy tap does nothing: no clipboard write, no analytics
                // and no message.
                val data = walletData?.data ?: return
                // Each branch copies its value, logs its analytics event and yields the message
                // resource shown afterwards.
                val message = when (event.fieldId) {
                    DepositInfoField.RECIPIENT_NAME -> {
                        interactor.copyToClipboard(data.holderName)
                        (eventSender() as FiatWalletEventSender).trackEvent("deposit_info_name_copy_tap")
                        2131886850
                    }

                    DepositInfoField.BANK_NAME -> {
                        interactor.copyToClipboard(data.bankName)
                        (eventSender() as FiatWalletEventSender).trackEvent("deposit_info_bank_name_copy_tap")
                        2131886846
                    }

                    DepositInfoField.BIC -> {
                        interactor.copyToClipboard(data.bankBic)
                        (eventSender() as FiatWalletEventSender).trackEvent("deposit_info_bic_copy_tap")
                        2131886847
                    }

                    DepositInfoField.RECIPIENT_ADDRESS -> {
                        interactor.copyToClipboard(data.holderAddress)
                        (eventSender() as FiatWalletEventSender).trackEvent("deposit_info_address_copy_tap")
                        2131886849
                    }
                }
                emitEffect(MessageEffect(message, ErrorType.INFO))
            }

            is IbanCopyClickedEvent -> {
                walletData?.data?.let { data ->
                    interactor.copyToClipboard(data.iban)
                    emitEffect(MessageEffect(2131886848, ErrorType.INFO))
                    (eventSender() as FiatWalletEventSender).trackEvent("deposit_info_iban_copy_tap")
                }
            }

            is DataEvent -> {
                navigationSource = event.scenario
                val id = event.fiatWalletId
                walletId = id
                // An Actual id shows the loading banner, then starts both the long-lived observer
                // and a one-off server refresh. A Fake id has no wallet yet, so it shows the
                // waiting banner and hides the holder and toggle.
                when (id) {
                    is FiatWalletId.Actual -> {
                        banner = IbanLoadingItem(StringResource(2131886862))
                        dispatchEvent(ObserveFiatWalletEvent(id.fiatWalletUuid))
                        dispatchEvent(FetchFiatWalletEvent(id.fiatWalletUuid))
                    }

                    is FiatWalletId.Fake -> {
                        banner = WaitingForCreatedEvent(StringResource(2131886504))
                        isHolderHidden.value = true
                    }
                }
                dispatchEvent(DepositInfoDisplayAction)
            }

            is RetryClickedEvent -> {
                // Both hiding flags are cleared before the reload, so the next rebuild can show
                // the holder again.
                ibanError = false
                isHolderHidden.value = false
                dispatchEvent(ReloadFiatWalletEvent)
            }

            is DepositInfoScreenEvent -> {
                // With enabled false the shared loading indicator stays off, since execute maps
                // enabled to showLoading. createIban shows its own loading banner instead.
                launchCoroutine(event) { interactor.createIban() }
                    .apply { enabled = false }
                    .start()
            }

            is ObserveFiatWalletEvent -> {
                // Each repository emission stores the wallet and rebuilds, so later repository
                // updates reach the screen without another fetch.
                collectEvent(event, interactor.getFiatWallet(event.fiatWalletUuid))
                    .apply { enabled = false }
                    .onData { wallet ->
                        walletData = wallet
                        dispatchEvent(DepositInfoDisplayAction)
                    }
            }

            is FetchFiatWalletEvent -> {
                execute(event, null, false, false) { interactor.fetchFiatWallet(event.fiatWalletUuid) }
                    .subscribe({}, { wallet ->
                        walletData = wallet
                        if (wallet.state == IbanState.FAILED) {
                            onIbanError()
                        } else {
                            dispatchEvent(DepositInfoDisplayAction)
                        }
                    })
            }

            is ReloadFiatWalletEvent -> {
                launchCoroutine(event) { interactor.createFiatWallet() }
                    .apply { enabled = false }
                    .subscribe({}, { dispatchEvent(DepositInfoDisplayAction) })
            }

            is ConfirmEvent -> {
                (eventSender() as FiatWalletEventSender).trackEvent("deposit_info_screen_view")
            }

            is BackClickedEvent -> navigate(NavigateBack)

            is ToggleBankDetailsEvent -> {
                // The collector on showBankDetails also rebuilds, so one toggle can rebuild the
                // list twice.
                showBankDetails.update { !it }
                dispatchEvent(DepositInfoDisplayAction)
            }

            is ContinueClickedEvent -> navigate(NavigateNext)
        }
    }

    /**
     * Builds a sender for the current walletId on every call; callers cast it to
     * FiatWalletEventSender to track events.
     */
    fun eventSender(): EventSender = interactor.createEventSender(walletId)

    /** The IBAN request failed (EvneLorLambda's failure modes). */
    fun showIbanError() = onIbanError()

    fun onIbanError() {
        // Only RetryClickedEvent resets this flag, so the recipient name stays hidden until a
        // retry.
        ibanError = true
        // If wallet data is already loaded, the rebuild below replaces this banner with the IBAN
        // banner.
        banner = WaitingForCreatedEvent(StringResource(2131886504))
        // Loading stops before the rebuild and the error message, so the indicator is already gone
        // when the error shows.
        emitEffect(LoadingState(false))
        dispatchEvent(DepositInfoDisplayAction)
        emitEffect(MessageEffect(2131886938, ErrorType.ERROR))
        (eventSender() as FiatWalletEventSender).trackEvent("deposit_info_IBAN_error_view")
    }

    /**
     * A wallet known only by its currency (a Fake id) gets its IBAN: the loading banner shows while
     * it is requested; a failed one shows the IBAN error, a made one is observed and loaded.
     */
    private suspend fun DepositInfoInteractor.createIban() {
        // Actual ids return at once; only a wallet without an IBAN is created here.
        val fakeWalletId = walletId as? FiatWalletId.Fake ?: return
        banner = IbanLoadingItem(StringResource(2131886862))
        dispatchEvent(DepositInfoDisplayAction)
        val ibanData = fiatWalletRepository.createIban(fakeWalletId.currencyCode)
        // A null result and a FAILED state are handled the same way. On success walletId stays the
        // Fake id while the new uuid is observed and fetched.
        if (ibanData == null || ibanData.state == IbanState.FAILED) {
            onIbanError()
            return
        }
        dispatchEvent(ObserveFiatWalletEvent(ibanData.fiatWalletUuid))
        dispatchEvent(FetchFiatWalletEvent(ibanData.fiatWalletUuid))
    }

    /** The wallet [fiatWalletUuid] refreshed from the server, then as the repository holds it. */
    private suspend fun DepositInfoInteractor.fetchFiatWallet(fiatWalletUuid: String): FiatWalletData {
        // The update finishes before the flow is read, and first() takes a single value and stops
        // collecting.
        fiatWalletRepository.updateFiatWallet(fiatWalletUuid)
        return fiatWalletRepository.getFiatWallet(fiatWalletUuid).first()
    }

    /**
     * The wallet made again after a failure: a Fake id gets its IBAN created (null then, the
     * creation shows the result itself), an Actual one is loaded again.
     */
    private suspend fun DepositInfoInteractor.createFiatWallet(): FiatWalletData? =
        when (val id = walletId) {
            is FiatWalletId.Fake -> {
                createIban()
                null
            }
            is FiatWalletId.Actual -> fetchFiatWallet(id.fiatWalletUuid)
        }

    /**
     * The request [block] for [event], with or without the loading indicator, cancellable or not;
     * its failures go to the handler given when it is launched ([onError] is the call's own, unused).
     */
    private fun execute(
        event: BaseEvent,
        onError: ((Throwable) -> Unit)?,
        showLoading: Boolean,
        isCancellable: Boolean,
        block: suspend CoroutineScope.() -> Any?,
    ): CoroutineEventHandler = launchCoroutine(event, block).apply {
        // enabled carries showLoading, which is why other callers set enabled to false to keep the
        // indicator hidden.
        enabled = showLoading
        this.isCancellable = isCancellable
    }

    /** Launches the request: [onSuccess] gets the loaded wallet, [onError] a failure. */
    private fun CoroutineEventHandler.subscribe(onError: (Throwable) -> Unit, onSuccess: (FiatWalletData) -> Unit): Job =
        launch({ result -> (result as? FiatWalletData)?.let(onSuccess) }, onError)
}

/*
 * Holds the state of the screen for withdrawing fiat to a bank account. Each private
 * MutableStateFlow is observed in init and copied into one field of FiatWithdrawState, so a change
 * to any flow redraws the screen. An InitEvent loads the wallet, then its limits, and also the
 * saved IBANs. Typed amounts are checked against those limits, the balance and the fee, and only a
 * passing amount enables continuing. Confirming checks geofencing before it offers the summary.
 */
package app.binding

import com.jalronex.domain.mediators.getRateForAllFiatCurrencies
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import com.jalronex.application.ui.base.events.BaseEvent
import app.keyboard.ErrorText
import app.markers.FiatWithdrawInteractor
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawLimitsData
import app.support.parseAmount
import app.dispatchers.AppDispatchers as CoroutineDispatchers
import app.keyboard.EmptyText
import app.keyboard.StringResource
import app.keyboard.TextResolver as TextResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import effects.CountryRestrictedDialog
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.requestWithEvent
import app.viewmodel5.createDebouncer
import app.markers.OutputMarker
import app.value.StringValue as FeeValue
import app.percent.Percentage
import app.settings.language.lambda.SettingsLanguageLambda
import app.wallet.IbanSelector
import effects.UiEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * View model of the screen for withdrawing money from a fiat wallet to a bank account (IBAN).
 */
class FiatWithdrawViewModel(
    dispatchers: CoroutineDispatchers,
    override val interactor: FiatWithdrawInteractor,
) : LogoutViewModel(
    dispatchers,
    interactor,
    FiatWithdrawState(
        EmptyText, EmptyText, null, "", EmptyText, null, "", null, null, null, "", FeeValue(""), "", false, false, "",
        false,
    ),
) {

    /** The graph's form (exchange9.ViewModelFactory case 4): its interactor is the fiat withdraw interactor. */
    constructor(dispatchers: CoroutineDispatchers, interactor: OutputMarker) :
        this(dispatchers, interactor as FiatWithdrawInteractor)

    /**
     * Added to the amount both in the balance check and in the summary. It is 0.0 until something
     * assigns it, so until then the checks use the bare amount.
     */
    var fee: Double = 0.0
    /**
     * Tracks only the running IBAN validation, so that each new input can cancel it.
     */
    private var currentBottomSheetJob: Job? = null
    /**
     * Set by InitEvent. Every analytics call reads it, so InitEvent must come before any event
     * that logs.
     */
    lateinit var fiatWalletUuid: String
    /**
     * Null until LoadFiatWalletEvent succeeds. While it is null, validation reports an error and
     * the summary and fee are skipped.
     */
    var fiatWallet: FiatWalletData? = null
    private var fiatLimits: FiatWithdrawLimitsData? = null

    /**
     * Seeded by IbanSelector.selectPreferredIban after loading and replaced by
     * SelectBankAccountEvent.
     */
    val selectedIban = MutableStateFlow<FiatWithdrawIbanData?>(null)
    /**
     * Null until loaded, which tells "not loaded yet" apart from an empty list.
     */
    private val ibans = MutableStateFlow<List<FiatWithdrawIbanData>?>(null)
    private val inputAmount = MutableStateFlow("")
    private val amountError = MutableStateFlow<TextResource?>(null)
    private val ibanSearchQuery = MutableStateFlow("")

    // Last entered amount that passed the validation.
    private val validatedAmount = MutableStateFlow<Double?>(null)

    // Maps each IBAN `uuid` to an IBAN data.
    private val ibanInfoMap = mutableMapOf<String, FiatWithdrawIbanData>()

    /**
     * validateAmount(debounce = true) submits its event here instead of dispatching it at once, so
     * fast typing triggers fewer checks.
     */
    private val amountChangeDebouncer = createDebouncer()

    /** The amount chip the amount was set from; a typed amount clears it. */
    val walletState = MutableStateFlow<Percentage?>(null)

    /** The withdrawal's reference, as typed in the description field. */
    val referenceText = MutableStateFlow("")

    /** The screen's frames' names for the limits, the IBAN lookup, the typed and the validated amount. */
    var withdrawLimits: FiatWithdrawLimitsData?
        get() = fiatLimits
        set(value) { fiatLimits = value }
    /**
     * These expose the private fields: ibanById returns the same mutable map, and amountHint gives
     * a read-only view of validatedAmount.
     */
    val ibanById: MutableMap<String, FiatWithdrawIbanData> get() = ibanInfoMap
    val amountInput = AmountInput()
    val amountHint: StateFlow<Double?> get() = validatedAmount

    init {
        // A selected IBAN is shown as ErrorText of its number, and no selection shows EmptyText.
        observe(selectedIban) { iban -> updateState { (it as FiatWithdrawState).copy(iban = iban?.let { ErrorText(it.iban) } ?: EmptyText) } }
        observe(ibans) { list -> updateState { (it as FiatWithdrawState).copy(ibans = list) } }
        observe(inputAmount) { amount -> updateState { (it as FiatWithdrawState).copy(amount = amount) } }
        observe(amountError) { error -> updateState { (it as FiatWithdrawState).copy(amountError = error) } }
        observe(ibanSearchQuery) { query -> updateState { (it as FiatWithdrawState).copy(searchQuery = query) } }
        // Continue is enabled exactly when a validated amount exists, so clearing that amount
        // disables the button.
        observe(validatedAmount) { amount -> updateState { (it as FiatWithdrawState).copy(continueEnabled = amount != null) } }
        observe(walletState) { chip -> updateState { (it as FiatWithdrawState).copy(amountChip = chip) } }
        observe(referenceText) { text -> updateState { (it as FiatWithdrawState).copy(description = text) } }
        val rateForAllFiatCurrencies = interactor.getRateForAllFiatCurrencies()
        // combine emits only once both flows have emitted. The amount is ignored, so the rates are
        // rewritten whenever either the amount or the rates change.
        observe(combine(inputAmount, rateForAllFiatCurrencies, ::Pair)) { (_, rates) ->
            updateState { (it as FiatWithdrawState).copy(fiatRates = rates) }
        }
    }

    /**
     * Checks whether the user may withdraw from the current location.
     *
     * @return `false` when a VPN was detected or the country is restricted.
     */
    suspend fun checkGeofencing(): Boolean {
        // Only the first matching check acts: a VPN navigates away, and a restricted country shows
        // a dialog only when no VPN was found.
        var allowed = true
        val data = interactor.checkAuthGeofencing()
        if (data.vpnDetected) {
            navigate(VpnDetectedNavigation)
            allowed = false
        } else if (data.countryRestricted) {
            showDialog(CountryRestrictedDialog)
            allowed = false
        }
        return allowed
    }

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is InitEvent -> {
                // Later handlers, including every analytics call, read the stored uuid.
                val walletUuid = event.fiatWalletUuid
                fiatWalletUuid = walletUuid
                dispatchEvent(LoadFiatWalletEvent(walletUuid))
                dispatchEvent(LoadIbansEvent(event.fiatWalletUuid))
            }

            is LoadFiatWalletEvent -> {
                val request = requestWithEvent(event, interactor.getFiatWallet(event.fiatWalletUuid))
                request.enabled = false
                request.onSuccess { wallet ->
                    fiatWallet = wallet
                    // Limits depend on the wallet's currency code, so they are requested only
                    // after the wallet arrives. Until then fiatLimits stays null.
                    dispatchEvent(LoadLimitsEvent(wallet.currency.code))
                    // The form's header and the fee for no amount yet (FiatWithdrawDataHandler's wallet kind).
                    updateState(SettingsLanguageLambda(7, wallet.currency, wallet))
                    // Publishes the fee for an amount of 0.0 now that a currency is known.
                    publishFee(0.0)
                }
            }

            is LoadLimitsEvent -> launchCoroutine(event) {
                // The result replaces fiatLimits even when it is null, and a null value makes
                // every non-blank amount fail validation.
                interactor.getFiatWithdrawLimits(event.currencyCode)
            }.onSuccess { limits: FiatWithdrawLimitsData? -> fiatLimits = limits }

            is LoadIbansEvent -> {
                val request = launchCoroutine(event) { interactor.getFiatWithdrawIbans(event.fiatWalletUuid) }
                request.enabled = false
                request.onSuccess { list: List<FiatWithdrawIbanData> ->
                    list.forEach { ibanInfoMap[it.uuid] = it }
                    ibans.value = list
                    selectedIban.value = IbanSelector.selectPreferredIban(list)
                }
            }

            is ValidateAmountEvent -> {
                // The check reads the current flows rather than the event, apart from its minimum
                // flag.
                val value = inputAmount.value
                val amount = parseAmount(value)
                val total = fee + amount
                val wallet = fiatWallet
                val limits = fiatLimits
                val dailyRemainingAmount = limits?.dailyRemainingAmount
                // Checks run in order and the first failure wins. The maximum error applies only
                // when the daily remainder is unknown or above the maximum. With maxAmount 1000
                // and dailyRemainingAmount 500, the amount 700 skips the maximum check and fails
                // the daily one with 500.
                val error = if (!value.isBlank()) {
                    if (wallet == null || limits == null) {
                        StringResource(2131886938)
                    } else if (amount > limits.maxAmount &&
                        (dailyRemainingAmount == null || limits.maxAmount < dailyRemainingAmount)
                    ) {
                        interactor.analytics(fiatWalletUuid).logEvent("eur_withdraw_max_amount_error")
                        StringResource(2131886945, formatAmount(wallet.currency, limits.maxAmount))
                    } else if (event.checkMinAmount && amount < limits.minAmount) {
                        // The minimum is checked only when the event asks for it. validateAmount
                        // passes this as checkMinAmount.
                        interactor.analytics(fiatWalletUuid).logEvent("eur_withdraw_min_amount_error")
                        StringResource(2131886947, formatAmount(wallet.currency, limits.minAmount))
                    } else if (dailyRemainingAmount != null && amount > dailyRemainingAmount) {
                        StringResource(2131886810, formatAmount(wallet.currency, dailyRemainingAmount))
                    } else if (total > wallet.balance) {
                        // The balance is compared with the amount plus the fee. With a fee of 2
                        // and a balance of 450, the amount 449 passes the limits but totals 451
                        // and fails here.
                        interactor.analytics(fiatWalletUuid).logEvent("eur_withdraw_insuff_fund_error")
                        StringResource(2131886941)
                    } else {
                        null
                    }
                } else {
                    null
                }
                amountError.value = error
                // Blank text, zero or an error leave validatedAmount unchanged. Calls through
                // validateAmount have already set it to null, so continue stays disabled.
                if (amount > 0.0 && !value.isBlank() && amountError.value == null) {
                    validatedAmount.value = amount
                }
            }

            is BankAccountClickEvent -> {
                interactor.analytics(fiatWalletUuid).logEvent("eur_withdraw_bank_account_tap")
                val iban = selectedIban.value
                // Without a selected account the tap is only logged. Otherwise the drawer opens on
                // the selected account's uuid.
                if (iban != null) {
                    navigate(BankAccountsNavigation(fiatWalletUuid, iban.uuid))
                    interactor.analytics(fiatWalletUuid).logEvent("svd_bank_account_drawer_view")
                }
            }

            is IbanInputEvent -> {
                // Cancelling first means only the latest typed IBAN is checked to completion. The
                // new job is stored so the next input can cancel it.
                currentBottomSheetJob?.cancel()
                val request = launchCoroutine(event) { interactor.validateIban(event.iban) }
                request.enabled = false
                currentBottomSheetJob = request.launch()
            }

            is SubmitIbanEvent -> {
                // Submitting cancels any pending validation. The submit job itself is not stored,
                // so later input cannot cancel it.
                currentBottomSheetJob?.cancel()
                launchCoroutine(event) { interactor.addFiatWithdrawIban(fiatWalletUuid, event.data) }.launch()
            }

            is SearchIbanEvent -> ibanSearchQuery.value = event.query

            is SelectBankAccountEvent -> {
                // An unknown uuid sets the selection to null, and the screen then shows EmptyText.
                selectedIban.value = ibanInfoMap[event.uuid]
                interactor.analytics(fiatWalletUuid).logEvent("svd_bank_account_switch_tap")
            }

            is BankAccountDrawerClosedEvent ->
                interactor.analytics(fiatWalletUuid).logEvent("svd_bank_account_drawer_close_tap")

            is ConfirmWithdrawEvent -> launchCoroutine(event) {
                // The summary is offered only if geofencing passes and a validated amount exists.
                // Otherwise only the check's own navigation or dialog appears.
                if (checkGeofencing()) {
                    validatedAmount.value?.let { showWithdrawSummary(it) }
                }
            }.launch()

            is DescriptionClickEvent -> {
                interactor.analytics(fiatWalletUuid).logEvent("eur_withdraw_description_tap")
                offerEvent(DescriptionEffect(0))
            }

            is ScreenViewEvent -> interactor.analytics(fiatWalletUuid).logEvent("eur_withdraw_view")

            is BackClickEvent -> interactor.analytics(fiatWalletUuid).logEvent("eur_withdraw_back_tap")

            is AmountChangedEvent -> launchCoroutine(event) { updateWithdrawFee(this@FiatWithdrawViewModel, event) }.launch()

            is AmountChipClickedEvent -> launchCoroutine(event) { handleDefinedAmountTap(this@FiatWithdrawViewModel, event) }.launch()

            is DescriptionChangedEvent -> referenceText.value = event.description

            is ContinueClickEvent -> launchCoroutine(event) { continueWithdraw(this@FiatWithdrawViewModel) }.launch()
        }
    }

    /**
     * Shows the withdrawal summary for the given amount, including the fee.
     */
    fun showWithdrawSummary(amount: Double) {
        // Nothing is offered until the wallet has loaded. The total is the amount plus the current
        // fee, so 100.0 with a fee of 1.5 gives 101.5.
        val wallet = fiatWallet
        if (wallet != null) {
            val currency = wallet.currency
            if (currency != null) {
                val currentFee = fee
                offerEvent(WithdrawSummaryEffect(currentFee, amount, currency, amount + currentFee))
            }
        }
    }

    /**
     * Clears the previous validation result and validates the entered amount again.
     *
     * @param debounce Whether the validation goes through the debouncer.
     * @param checkMinAmount Whether the minimum amount is checked too.
     */
    fun validateAmount(debounce: Boolean, checkMinAmount: Boolean) {
        // Clearing both values first hides the old error and disables continue at once, even while
        // a debounced check is still pending.
        validatedAmount.value = null
        amountError.value = null
        val event = ValidateAmountEvent(checkMinAmount)
        if (debounce) {
            amountChangeDebouncer.submit(event)
            return
        }
        dispatchEvent(event)
    }

    /** Shows the fee of [amount] (the last one fetched) and what the withdrawal takes from the wallet. */
    fun publishFee(amount: Double) {
        // Uses the last stored fee rather than one for this amount. With a fee of 2.0, the amount
        // 50.0 shows a total of 52.0.
        val currency = fiatWallet?.currency ?: return
        updateState { FeeStateUpdater(amount, fee, currency, amount + fee)(it as FiatWithdrawState) }
    }

    /** Validates the amount again: [show] through the debouncer (typing), [shouldAnimate] with the minimum. */
    fun requestValidation(show: Boolean, shouldAnimate: Boolean) = validateAmount(show, shouldAnimate)

    /** The typed amount as the frames read it: null while nothing is typed. */
    inner class AmountInput {
        // An empty amount reads as null, and writing null stores an empty string, so the two forms
        // are interchangeable.
        var value: String?
            get() = inputAmount.value.ifEmpty { null }
            set(value) { inputAmount.value = value.orEmpty() }

        /** Sets [update] where the amount is still [expect] (null: nothing typed). */
        fun compareAndSet(expect: String?, update: String): Boolean = inputAmount.compareAndSet(expect.orEmpty(), update)
    }

    /** Sends [action] to the screen (the frames' name for emitUiEvent). */
    fun emitOutput(action: UiEvent) = emitUiEvent(action)

    /** The screen's state as the fragment reads it. */
    val state: Flow<FiatWithdrawState> get() = stateFlow.map { it as FiatWithdrawState }

    companion object {
        /** The graph's factory for this view model (exchange9.ViewModelFactory, case 4). */
        val Factory: ViewModelProvider.Factory get() = app.exchange9.ViewModelFactory(4)
    }
}

/*
 * Drives a crypto send form by turning each event into state updates, interactor calls in
 * coroutines, or further events dispatched back into onEvent. A WalletDataEvent has to come first:
 * it stores the wallet that nearly every handler reads through getWalletData, then starts the rate
 * flow, the limit loading and the currency list. Changes to the amount, address, confirmation or
 * internal-transfer flag all end in validateAmount followed by resetForm, which drops the known
 * fee and, for a valid amount, schedules a debounced CalculateFeeEvent. Continuing fetches a fresh
 * fee and goes through SubmitEvent, which emits the transfer only when a fee is known.
 */
package app.send

import app.viewmodel5.launchWithSuccess
import com.jalronex.application.ui.base.events.BaseEvent
import android.content.Context
import app.currency2.CurrencyFormatter
import app.dispatchers.AppDispatchers
import effects.CountryRestrictedEvent
import effects.UiEffect
import app.flow.continuations.ScreenState
import app.flow.continuations.MediatorHub as SendInteractor
import app.keyboard.EmptyText
import app.keyboard.StringResource
import app.percent.MaxPercentage
import app.percent.Percentage
import app.support2.orZero
import app.value.EmptyValue
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.createDebouncer
import app.viewmodel5.launchFlow
import app.wallet.WalletFormatter
import app.currency.ui.getLeftCoinIcon
import com.jalronex.application.R
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transfer.LimitsData
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import com.jalronex.domain.entities.data.validate.AddressValidationData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.transaction.TransactionType
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow

class TransferViewModel(
    private val appContext: Context,
    dispatchers: AppDispatchers,
    interactor: ScreenState,
) : LogoutViewModel(
    dispatchers,
    interactor,
    SendScreenState(
        "", "", "", null, EmptyText, "", null, false, false, false,
        SendFeeState("", "", null, null),
        null, "", false, EmptyValue, false, "", false, false,
    ),
) {

    private var address: String = ""
    /**
     * The amount in the wallet's coin that validation, the fiat text, the fee request and the
     * transfer all read. Typed input and chips both set it through AmountChangedEvent.
     */
    var amount: Double = 0.0
    private var memo: String = ""

    /**
     * Null until the first WalletDataEvent; getWalletData throws until then.
     */
    private var walletData: WalletData? = null
    private var balance: Double = 0.0
    private var rateData: RateData? = null
    /**
     * Both limit sets stay null until the ConfirmEvent2 coroutine loads them, and until then
     * validateAmount skips every limit check.
     */
    private var limitsData: LimitsData? = null
    private var internalLimits: LimitsData? = null
    /**
     * The fee last fetched for the current form. resetForm clears it on every change, so it only
     * holds a value between a fee result and the next change.
     */
    private var transferFee: TransferFeeData? = null
    private var selectedChip: Percentage? = null
    private var lastRate: RateData? = null

    // Отложенный запуск расчета комиссии и проверки адреса
    private val feeDebouncer = createDebouncer()
    /**
     * Cancelled directly when the address is cleared, so a pending check for an old address cannot
     * run.
     */
    private val addressDebouncer = createDebouncer()

    internal val isConfirmed = MutableStateFlow(false)
    /**
     * Read by getActiveLimits and buildTransferData; each change is collected in init and
     * re-validates the form.
     */
    internal val isInternalTransfer = MutableStateFlow(false)
    /**
     * Set true by the first rate emission. Until then CalculateFeeEvent does nothing, so no fee is
     * requested before a rate is known.
     */
    internal var fiatInputEnabled: Boolean = false
    // the address is of a customer of the service (AddressValidationHandler)
    internal val isSubmitting = MutableStateFlow(false)
    /**
     * Set when the coin warning is closed; afterwards the scan and paste actions go ahead without
     * the network confirmation, for this view model only.
     */
    private var isCoinWarningAccepted: Boolean = false

    init {

        collectFlow(isInternalTransfer) {
            // Limits and the active wallet differ for internal transfers, so the amount error and
            // fee are recomputed whenever the flag flips.
            resetForm(validateAmount())
        }

        collectFlow(isConfirmed) { confirmed ->
            updateState { (it as SendDataState).copy(isConfirmed = confirmed) }
        }
    }

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is WalletDataEvent -> {
                walletData = event.walletData

                // walletData is assigned on the line above, so every getWalletData call from here
                // on succeeds.
                val currency = getWalletData().currency

                // With fiat input on, a non-zero amount and an empty wallet, the literal text
                // "Zero" is shown instead of the formatted balance.
                val balanceStr =
                    if (fiatInputEnabled && !ExchangeRateUtils.isNearZero(amount)
                        && ExchangeRateUtils.isNearZero(getWalletData().balance)
                    ) {
                        "Zero"
                    } else {
                        CurrencyFormatter.formatCryptoWithCode(getWalletData().currency, getWalletData().balance, false)
                    }

                balance = getWalletData().balance
                val isCryptoSupported =
                    (interactor as SendInteractor).supportsCoin(getWalletData().currency.code)
                updateState {
                    (it as SendDataState).copy(
                        walletData = event.walletData,
                        currency = currency,
                        balanceText = balanceStr,
                        isCoinWarningHidden = isCryptoSupported,
                        // The form's wallet rows, as the first commit's SendStateReducer fills them from this event.
                        coinCode = currency.code.name,
                        networkName = currency.network,
                        available = WalletFormatter.formatWalletBalance(event.walletData),
                        walletAddressTitleProvider = StringResource(R.string.wallet_address_network_name, currency.name),
                        coinImage = getLeftCoinIcon(currency),
                    )
                }

                // These three handlers all call getWalletData, so they are dispatched only after
                // walletData is stored. They fetch the rate, load the limits and load the currency
                // list.
                dispatchEvent(ActionLambdaEvent)
                dispatchEvent(ConfirmEvent2())
                dispatchEvent(LoadCurrenciesEvent)

                // Если пришел адрес, сразу отправляем событие обновления адреса
                if (event.address != null) {
                    dispatchEvent(
                        AddressChangedEvent(event.address),
                    )
                }
            }

            is ActionLambdaEvent -> {
                // Each emitted rate replaces rateData and redraws the fiat text, so that text
                // follows the rate as long as the flow emits.
                launchFlow(event, (interactor as SendInteractor).getRateFlow(getWalletData()))
                    .collectWith { rate ->
                        lastRate = rate
                        rateData = rate
                        fiatInputEnabled = true
                        showAmountFiat()
                    }
            }

            is LoadCurrenciesEvent -> {
                launchFlow(event, (interactor as SendInteractor).getCurrenciesFlow(getWalletData().currency))
                    .apply { enabled = false }
                    .collectWith { currencies ->
                        updateState { (it as SendDataState).copy(currencies = currencies) }
                    }
            }

            is ConfirmEvent2 -> {
                launchCoroutine(event) {
                    // Лимиты для обычного и внутреннего перевода
                    val wallet = getWalletData()
                    // The regular and internal limits are fetched one after the other, each for
                    // the wallet's network and coin code.
                    limitsData = (interactor as SendInteractor).transferMediator.getLimits(
                        TransactionType.TRANSFER,
                        wallet.currency.network,
                        wallet.currency.code.value,
                    )
                    val internalWallet = getWalletData()
                    internalLimits = (interactor as SendInteractor).transferMediator.getLimits(
                        TransactionType.TRANSFER_INTERNAL,
                        internalWallet.currency.network,
                        internalWallet.currency.code.value,
                    )

                    // An amount entered before the limits arrived is checked again now that they
                    // are known.
                    validateAmount()
                }
                    .launch()
            }

            is AmountChangedEvent -> {
                // fromChip is null for typed input, which clears the selected chip.
                selectedChip = event.fromChip
                amount = event.amount
                updateState { (it as SendDataState).copy(amountText = event.text, selectedChip = event.fromChip) }
                showAmountFiat()

                // validateAmount's result decides whether resetForm schedules a fee request, so an
                // invalid amount gets no fee.
                resetForm(validateAmount())
            }

            is AmountChipSelectedEvent -> {
                val chip = event.chip
                // MAX takes the smallest of three ceilings. Example: balance 10 with fee 0.5 gives
                // 9.5, the max limit is 8, and a daily remaining 300 at rate 50 gives 6, so the
                // amount becomes 6. Missing ceilings are dropped by listOfNotNull.
                val balanceValue = if (chip is MaxPercentage) {
                    // Считаем сумму MAX с учетом комиссии и лимитов
                    val feeDouble = transferFee?.fee.orZero()
                    val maxFeeSafe = max(0.0, balance - feeDouble)

                    val maxLimit = getActiveLimits()?.max

                    // Берем минимум из всех доступных лимитов
                    listOfNotNull(maxFeeSafe, maxLimit, getMaxAmountInCrypto()).min()
                } else {
                    // Other chips take a share of the balance, e.g. 25 percent of 10 gives 2.5.
                    balance * chip.percentValue / 100
                }

                amount = balanceValue
                val formattedAmount = CurrencyFormatter.formatCrypto(
                    getWalletData().currency,
                    amount,
                    true
                )

                // Эмитим событие изменения, чтобы UI обновил текст и стейт
                dispatchEvent(AmountChangedEvent(balanceValue, formattedAmount, event.chip))
            }

            is AddressChangedEvent -> {
                updateState { (it as SendDataState).copy(address = event.address) }
                address = event.address
                // A non-empty address is validated only after the debounce, while an empty one
                // clears the validity flag at once.
                if (address.isNotEmpty()) {
                    addressDebouncer.send(AddressValidateEvent(address))
                } else {
                    updateState { (it as SendDataState).copy(isAddressValid = null) }
                    addressDebouncer.job?.cancel()
                }
                resetForm(validateAmount())
            }

            is AddressChangedQrEvent -> {
                updateState { (it as SendDataState).copy(address = event.address) }
                // The state is updated here and again by the AddressChangedEvent handler, which
                // also stores the address and validates it.
                dispatchEvent(AddressChangedEvent(event.address))
            }

            is DismissEvent -> {
                updateState { (it as SendDataState).copy(isHintVisible = false) }
            }

            is MemoChangedEvent -> {
                memo = event.memo
                // Always schedules a new fee, whatever the amount's validity, since the memo is
                // part of the transfer data.
                resetForm(true)
                updateState { (it as SendDataState).copy(memo = event.memo) }
            }

            is CalculateFeeEvent -> {
                // Skipped until a rate has arrived and while the amount is exactly 0.0.
                if (fiatInputEnabled && amount != 0.0) {
                    launchCoroutine(event) {
                        (interactor as SendInteractor).getTransferFee(buildTransferData())
                    }
                        .apply { enabled = false }
                        .launchWithErrorHandler(
                            { fee: TransferFeeData? ->
                                transferFee = fee
                                // Example: amount 1.2 and fee 0.01 give a total of 1.21, formatted
                                // for the wallet.
                                updateState { (it as SendDataState).copy(fee = fee) }
                                // The total: the amount with its fee (as the fee's result, SendActionHandler case 5, sets it).
                                fee?.let { f -> updateState { (it as SendDataState).copy(finalAmount = WalletFormatter.formatWalletAmount(getWalletData(), amount + f.fee), isFinalAmountZero = ExchangeRateUtils.isNearZero(amount + f.fee)) } }
                            },
                            { updateState { (it as SendDataState).copy(fee = null) } },
                        )
                }
            }

            is SubmitEvent -> {
                val fee = transferFee
                if (fee != null) {
                    // Without a fee nothing is emitted, so a submit before any fee result is
                    // dropped.
                    emitSideEffect(TransferWithFee(buildTransferData(), fee))
                }
            }

            is AddressValidateEvent -> {
                // Checked against the wallet's network. On success the flag follows the result's
                // isValid and AddressValidationHandler handles the result. On error the address is
                // marked invalid with a fixed error string.
                launchCoroutine(event) {
                    (interactor as SendInteractor).validationMediator.validateAddressV2(
                        event.address,
                        getWalletData().currency.network
                    )
                }
                    .apply { enabled = false }
                    .launchWithErrorHandler(
                        // The form shows its address error (AddressValidationHandler's message) for an invalid address.
                        { isValid: AddressValidationData? -> updateState { (it as SendDataState).copy(isAddressValid = isValid?.isValid) }; isValid?.let { AddressValidationHandler(this, event, 0)(it) } },
                        { updateState { (it as SendDataState).copy(isAddressValid = false, addressErrorStringId = 2131887809) } },
                    )
            }

            is ContinueEvent -> {
                // Always fetches a fresh fee rather than reusing transferFee, then submits through
                // SubmitEvent, which emits only when this fee is not null.
                launchCoroutine(event) {
                    (interactor as SendInteractor).getTransferFee(buildTransferData())
                }
                    .launchWithSuccess { fee: TransferFeeData? ->
                        transferFee = fee
                        dispatchEvent(SubmitEvent)
                    }
            }

            is SecondaryActionEvent -> {
                val isCryptoSupported =
                    (interactor as SendInteractor).supportsCoin(getWalletData().currency.code)
                // Pasting goes ahead when the warning was accepted or the coin is supported;
                // otherwise the network confirmation opens first, with a different number from the
                // scan action's.
                if (isCoinWarningAccepted) {
                    emitSideEffect(PasteFromClipboard)
                } else if (isCryptoSupported) {
                    emitSideEffect(PasteFromClipboard)
                } else {
                    emitSideEffect(StartConfirmNetwork(2, getWalletData()))
                }
                updateState { (it as SendDataState).copy(isCoinWarningHidden = isCryptoSupported || isCoinWarningAccepted) }
            }

            is ConfirmedChangedEvent -> {
                // The isConfirmed collector mirrors the value into the state. buildTransferData
                // reads it for isCompanyWallet.
                isConfirmed.value = event.isConfirmed
                resetForm(validateAmount())
            }

            is CoinWarningClosedEvent -> {
                val code = getWalletData().currency.code
                // The coin code is stored only when the user asks not to be warned again.
                if (event.dontShowAgain) {
                    (interactor as SendInteractor).dontShowCoinStore.addCoinCode(code.value)
                }
                isCoinWarningAccepted = true
                updateState { (it as SendDataState).copy(isCoinWarningHidden = true) }
            }

            is PrimaryActionEvent -> {
                val isCryptoSupported =
                    (interactor as SendInteractor).supportsCoin(getWalletData().currency.code)
                // The same rule as SecondaryActionEvent, but it leads to the QR scan.
                if (isCoinWarningAccepted) {
                    emitSideEffect(StartScanQrCode)
                } else if (isCryptoSupported) {
                    emitSideEffect(StartScanQrCode)
                } else {
                    emitSideEffect(StartConfirmNetwork(1, getWalletData()))
                }
                updateState { (it as SendDataState).copy(isCoinWarningHidden = isCryptoSupported || isCoinWarningAccepted) }
            }

            is GeofencingCheckEvent -> {
                launchCoroutine(event) {
                    // Returns false after emitting an effect for a detected VPN or a restricted
                    // country.
                    checkGeofencing()
                }
                    .launch()
            }

            is CloseClickEvent -> {
                emitSideEffect(CloseScreenEffect)
            }

            is ClipboardDataEvent -> {
                // The first item's text, coerced through the application context, is used as the
                // address and goes through the normal address path.
                val item = event.clipData.getItemAt(0)
                val text = item?.coerceToText(appContext).toString()

                updateState { (it as SendDataState).copy(address = text) }
                dispatchEvent(AddressChangedEvent(text))
            }

            is IdleEvent -> Unit

            // The form's own events (SendDataComposables), under the names this view model handles them by.
            is AddressChanged -> dispatchEvent(AddressChangedEvent(event.value))
            is AmountChanged -> dispatchEvent(AmountChangedEvent(event.value.replace(',', '.').toDoubleOrNull() ?: 0.0, event.value, null))
            is AmountChipSelected -> dispatchEvent(AmountChipSelectedEvent(event.amount))
            is DescriptionChanged -> dispatchEvent(MemoChangedEvent(event.value))
            // The description row opens or closes its field (as the fiat withdraw form's WithdrawStateReducer kind 0 does).
            is DescriptionToggledEvent -> updateState { (it as SendDataState).run { copy(isAddDescriptionOpened = !isAddDescriptionOpened) } }
            is ContinueClickedEvent -> dispatchEvent(ContinueEvent)
            is ScanAddressClickedEvent -> dispatchEvent(PrimaryActionEvent)
        }
    }

    /**
     * Applies the checks in order and reports only the first failure. A near-zero amount never
     * gets an error. The max-limit error wins only when there is no crypto daily cap or the max is
     * below it. Example: with max 8 and cap 6, an amount of 7 gets the cap error showing 6, while
     * with max 8 and cap 10, an amount of 9 gets the max error. Returns true when no error was
     * set.
     */
    internal fun validateAmount(): Boolean {
        val min = getActiveLimits()?.min
        val max = getActiveLimits()?.max
        val maxCrypto = getMaxAmountInCrypto()

        var error: StringResource? = null

        if (!ExchangeRateUtils.isNearZero(amount)) {
            if (min != null && amount < min) {
                // "Минимальная сумма..."
                error = StringResource(
                    2131887812,
                    WalletFormatter.formatWalletAmount(getWalletData(), min)
                )
            } else if (max != null && amount > max && getActiveLimits() != null && (maxCrypto == null || max < maxCrypto)) {
                // "Максимальная сумма..."
                error = StringResource(
                    2131887811,
                    WalletFormatter.formatWalletAmount(getWalletData(), max)
                )
            } else if (maxCrypto != null && amount > maxCrypto && getActiveLimits() != null) {
                // "Лимит..."
                error = StringResource(
                    2131886810,
                    WalletFormatter.formatWalletAmount(getWalletData(), maxCrypto)
                )
            } else if ((amount + transferFee?.fee.orZero()) > getWalletData().balance) {
                // "Недостаточно средств"
                error = StringResource(
                    2131887808,
                )
            }
        }

        // Единая точка обновления ошибки в состоянии
        updateState { (it as SendDataState).copy(amountError = error) }

        return error == null
    }

    /**
     * Clears the fee in both the state and the field, and shows the amount alone as the total once
     * a wallet is known. Only a true argument sends CalculateFeeEvent through feeDebouncer.
     */
    internal fun resetForm(resetAddress: Boolean) {
        updateState { (it as SendDataState).copy(fee = null) }
        // Without a fee the total is the amount alone (as the form's reset, SendActionHandler case 1, sets it).
        walletData?.let { w -> updateState { (it as SendDataState).copy(finalAmount = WalletFormatter.formatWalletAmount(w, amount), isFinalAmountZero = ExchangeRateUtils.isNearZero(amount)) } }

        transferFee = null

        if (resetAddress) {
            feeDebouncer.send(CalculateFeeEvent)
        }
    }

    internal fun buildTransferData(): TransferData {
        val wallet = getWalletData()
        val code = address
        val amt = amount
        // An empty memo is sent as null.
        val m = memo.ifEmpty { null }

        // true only for an internal transfer that is not confirmed; isPinVerified follows the
        // internal flag alone.
        val isCompanyWallet = isInternalTransfer.value && !isConfirmed.value

        return TransferData(
            walletData = wallet,
            address = code,
            amount = amt,
            memo = m,
            isCompanyWallet = isCompanyWallet,
            isPinVerified = isInternalTransfer.value,
        )
    }

    /** The amount's value at the rate, under the amount field (as the first commit's ConfigHandler cases 5 and 6 set it). */
    private fun showAmountFiat() {
        // Does nothing before the first rate. A null rate value counts as 0. Example: 0.5 at rate
        // 60000 shows 30000 in the rate's target currency.
        val rate = rateData ?: return
        updateState { (it as SendDataState).run { copy(amountData = amountData.copy(fiatText = CurrencyFormatter.format(rate.rate.orZero() * amount, rate.targetCurrency))) } }
    }

    // Конвертация фиатного лимита в крипто (для точности валидации)
    private fun getMaxAmountInCrypto(): Double? {
        // Converts the remaining daily fiat limit into coin units, e.g. 300 at rate 50 gives 6. A
        // rate of 0 gives Infinity under Double division, so the cap never fails.
        val rate = rateData?.rate ?: return null
        val limitFiat = getActiveLimits()?.dailyRemainingAmount ?: return null
        return limitFiat / rate
    }

    // Для внутреннего перевода берутся его лимиты, если они загружены
    private fun getActiveLimits(): LimitsData? {
        // Falls back to the regular limits when the transfer is not internal or the internal
        // limits are not loaded yet. Null when neither is loaded.
        return (if (isInternalTransfer.value) internalLimits else null) ?: limitsData
    }

    internal fun getWalletData(): WalletData {
        // Throws IllegalArgumentException before the first WalletDataEvent.
        return requireNotNull(walletData)
    }

    private suspend fun checkGeofencing(): Boolean {
        // A null check result counts as passing.
        val result = (interactor as SendInteractor).authRepository.checkAuthGeofencing() ?: return true

        // The VPN check comes first, so a result with both flags set emits only the VPN effect.
        if (result.vpnDetected) {
            emitSideEffect(CreateLinkBackupEffect)
            return false
        }

        if (result.countryRestricted) {
            emitCommonEffect(CountryRestrictedEvent)
            return false
        }

        return true
    }

    /** The send screen's interactor (the send frames read its mediators through it). */
    override val interactor: SendInteractor get() = super.interactor as SendInteractor

    /** Sends a screen action of the send screen (confirm, network warning, scan, paste, VPN check). */
    private fun emitSideEffect(action: AsyncEvent) = emitUiEvent(action)

    /** Sends an effect every screen handles (a restricted country). */
    private fun emitScreenCommonEffect(effect: UiEffect) = emitEffect(effect)
}

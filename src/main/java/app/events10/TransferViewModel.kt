/*
 * Routes the transfer screen's UI events to state updates and interactor requests. A
 * TransferDataEnteredEvent stores the transfer and fee, then opens confirmation at once for
 * internal transfers, or dispatches a counterparty lookup whose failure opens recipient entry
 * instead. A recipient added later resumes confirmation from the stored transfer and fee. The OTP,
 * submit and wallet-card events read the stored transfer and return without effect if none has
 * been stored yet. An OTP event left in pendingCurrencyEvent is dispatched again when an
 * AmountUiModel event arrives.
 */
package app.events10

import effects.UiEvent

import app.error3.OtpCheckException
import app.error3.TransferFailedException
import app.interactor.TransferInteractorImpl
import com.jalronex.domain.entities.data.transfer.TransferOtpData
import app.viewmodel5.LogoutViewModel
import app.events10.TransferEventCallback
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import app.state.BaseState
import app.analytics.AnalyticsTracker

internal class TransferViewModel(
    analyticsTracker: AnalyticsTracker,
    baseState: BaseState,
) : LogoutViewModel(analyticsTracker, baseState) {
    /**
     * Transfer, fee and counterparty persist between events, so the order of events decides which
     * data a later request sends.
     */
    private var transferData: TransferData? = null
    private var transferFee: TransferFeeData? = null
    private var counterparty: TransferCounterpartyData? = null

    // OTP event replayed once an AmountUiModel event arrives
    var pendingCurrencyEvent: OtpEnteredEvent? = null

    override fun handleEvent(event: BaseEvent) {
        // Every event passed here must be a UiEvent, or this cast throws ClassCastException.
        when (val uiEvent = event as UiEvent) {
            is TransferDataEnteredEvent -> {
                val transferData = uiEvent.transferData
                this.transferData = transferData
                // Clears any recipient from an earlier transfer so it is not sent with this one.
                counterparty = null
                val transferFeeData = uiEvent.transferFeeData
                transferFee = transferFeeData

                // Only non-internal transfers look up counterparty data before confirmation;
                // internal ones confirm with a null counterparty.
                if (!transferData.isInternal) {
                    dispatchEvent(CheckCounterpartyDataExistsEvent(transferData, transferFeeData))
                } else {
                    stateUpdate(OpenConfirmationAction(transferData, transferFeeData, null))
                }
            }
            is CheckCounterpartyDataExistsEvent -> launchRequest(uiEvent, 3) {
                (interactor as TransferInteractorImpl).repository.getCounterparty(
                    uiEvent.transferData.receiverAddress,
                    uiEvent.transferData.walletData.currency.network
                )
            }.launchWithErrorHandler(
                { counterpartyData -> stateUpdate(OpenConfirmationAction(uiEvent.transferData, uiEvent.transferFeeData, counterpartyData)) },
                { stateUpdate(OpenRecipientInfoAction(uiEvent.transferData)) }
            )
            is TransferRecipientAddedEvent -> {
                val counterpartyData = uiEvent.recipientData
                counterparty = counterpartyData
                // A recipient that arrives before any transfer data is stored is kept, but
                // confirmation is not opened.
                val transferData2 = transferData ?: return
                val transferFeeData2 = transferFee ?: return
                stateUpdate(OpenConfirmationAction(transferData2, transferFeeData2, counterpartyData))
            }
            is ResetState -> {
                // Submits the stored transfer with the current counterparty, which may be null.
                val transferData3 = transferData ?: return
                launchRequest(uiEvent, 7) {
                    (interactor as TransferInteractorImpl).repository.transferV2(transferData3.isPersonalNote, transferData3.description, counterparty)
                }.launchWithErrorHandler({ stateUpdate(ShowResult) }) { stateUpdate(if (it is TransferFailedException) ShowWalletPicker else ShowSuccessMessage) }
            }
            is OtpResendClickedEvent -> {
                val transferData4 = transferData ?: return
                // On success, passes the OTP resend time to the event's callback as epoch
                // milliseconds.
                launchRequest(uiEvent, 7) { (interactor as TransferInteractorImpl).requestOtp(transferData4) }
                    .launchWithErrorHandler({ data: TransferOtpData ->
                        uiEvent.onOtpResent(data.otpResendAt.toEpochMillis())
                    }, TransferEventCallback(0, this, uiEvent))
            }
            is OtpEnteredEvent -> {
                val transferData5 = transferData ?: return
                // Cleared before the check runs, so a replayed OTP event is not held for another
                // replay.
                pendingCurrencyEvent = null
                val request = launchRequest(uiEvent, 7) {
                    (interactor as TransferInteractorImpl).repository.checkOtp(uiEvent.otpCode, transferData5.isPersonalNote, transferData5.description, counterparty)
                }
                request.setForceHandleDownstream(OtpCheckException::class)
                request.launchWithErrorHandler({ stateUpdate(ShowResult) }, DispatchLambda(29, this, uiEvent))
            }
            is ErrorCause -> {
                val transferData6 = transferData ?: return
                // Opens the wallet card for the stored transfer's wallet.
                stateUpdate(StartWalletCardAction(transferData6.walletData.uuid))
            }
            is AmountUiModel -> {
                // With an OTP event pending, it runs once through handleEvent again; clearing
                // afterwards leaves nothing to replay on the next AmountUiModel.
                pendingCurrencyEvent?.let { dispatchEvent(it) }
                pendingCurrencyEvent = null
            }
            is ShowSendV3Event -> stateUpdate(ShowSendAction(uiEvent.walletData, uiEvent.address))
            is TransferConfirmationEvent -> launchRequest(uiEvent, 7) {
                (interactor as TransferInteractorImpl).confirmTransfer(uiEvent.code, uiEvent.otpUuid, uiEvent.walletUuid, uiEvent.transactionUuid)
            }.launchWithErrorHandler(
                { transaction -> stateUpdate(ShowTransactionAction(transaction)) },
                { stateUpdate(TransactionErrorAction) }
            )
            is TitleEvent -> updateState { state: SendState ->
                state.copy(titleText = uiEvent.cryptoName)
            }
        }
    }
}

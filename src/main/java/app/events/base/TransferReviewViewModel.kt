/*
 * Builds the review list shown before a crypto transfer is sent and keeps its fiat figures in step
 * with a live exchange rate. A TransferDataEvent stores the transfer, fee and counterparty, then
 * dispatches ConfirmEvent. ConfirmEvent subscribes to rates for the transfer's wallet, and each
 * rate result is stored and triggers RefreshEvent, which rebuilds the rows into SendConfirmState.
 * CheckEligibilityEvent uses the stored transfer to emit a confirmed or a cancelled effect,
 * depending on whether the required agreements are accepted. The four private fields are the only
 * state these handlers share.
 */
package app.events.base

import com.jalronex.application.ui.base.events.BaseEvent
import app.state.BaseState
import app.analytics.AnalyticsTracker

import app.currency.ui.getIcon
import app.currency2.CurrencyFormatter
import app.draw.ResourceId
import app.flow.continuations.TransferInteractor
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.support2.ellipsizeMiddle
import app.support2.isNearZero
import app.support2.orZero
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.emitEffect
import app.wallet.WalletFormatter
import com.jalronex.application.R
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import effects.LoadingState
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TransferReviewViewModel(
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState
) : LogoutViewModel(analyticsTracker, initialState) {

    /**
     * Set by TransferDataEvent together with transferFee and counterparty; while it is null,
     * ConfirmEvent and CheckEligibilityEvent do nothing and RefreshEvent returns early.
     */
    private var transferData: TransferData? = null
    private var transferFee: TransferFeeData? = null
    /**
     * May stay null; the review then lacks the sent-to row instead of aborting the refresh.
     */
    private var counterparty: TransferCounterpartyData? = null
    /**
     * Written only by the rate stream started in ConfirmEvent, so RefreshEvent builds no rows
     * until the first rate arrives.
     */
    private var rateData: RateData? = null

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is ConfirmEvent -> {
                // Without stored transfer data there is no wallet to subscribe for, so the event
                // is ignored.
                transferData?.let { transferData ->
                    // Each rate update for the wallet currency rebuilds the review
                    launchWithEvent(
                        event = event,
                        stream = (interactor as TransferInteractor).subscribeRate(
                            transferData.walletData
                        )
                    ).setOnResult { rate ->
                        rateData = rate
                        dispatchEvent(RefreshEvent)
                    }
                }
            }

            is TransferDataEvent -> {
                // The three fields are stored before ConfirmEvent is dispatched, because that
                // handler reads transferData to pick the wallet for the rate subscription.
                this.transferData = event.transferData
                this.transferFee = event.transferFeeData
                this.counterparty = event.recipientData
                dispatchEvent(ConfirmEvent)
            }

            is RefreshEvent -> {
                // Loading is switched off before the null checks, so the indicator ends even when
                // the refresh returns early for missing data.
                emitEffect(LoadingState(false))
                val transferData = transferData ?: return
                val transferFee = transferFee ?: return
                val rate = rateData ?: return

                // Fiat values multiply the absolute crypto amounts by the rate: an amount of -2, a
                // fee of 0.1 and a rate of 100 give 200 and 10, so totalFiat shows 210 in the
                // target currency.
                val amountFiatValue = abs(transferData.amount) * rate.rate.orZero()
                val feeFiatValue = abs(transferFee.fee) * rate.rate.orZero()

                val amountFiat =
                    CurrencyFormatter.formatWithSymbol(amountFiatValue, rate.targetCurrency)
                val totalFiat = CurrencyFormatter.formatWithSymbol(
                    amountFiatValue + feeFiatValue,
                    rate.targetCurrency
                )
                // This test uses the fiat value, so a nonzero fee with a zero rate also yields the
                // free label; the fee row uses feeFiat only when the crypto fee is not near zero.
                val feeFiat = if (feeFiatValue > 0) {
                    ErrorText(
                        "(${
                            CurrencyFormatter.formatWithSymbol(
                                feeFiatValue,
                                rate.targetCurrency
                            )
                        })"
                    )
                } else {
                    StringResource(R.string.label_free)
                }
                // Near-zero fees read as free instead of as a formatted tiny amount.
                val fee = if (transferFee.fee.isNearZero) {
                    StringResource(R.string.label_free)
                } else {
                    ErrorText(WalletFormatter.formatWalletAmount(transferData.walletData, transferFee.fee))
                }
                // abs is applied to amount and fee before they are added, e.g. -2 and 0.1 give 2.1.
                val payingFiat = CurrencyFormatter.formatCryptoWithCode(
                    transferData.walletData.currency,
                    abs(transferData.amount) + abs(transferFee.fee),
                    false
                )
                // Holds the crypto amount without the fee, formatted by formatCrypto rather than
                // the WithCode variant used for the total.
                val withdrawingFiat = CurrencyFormatter.formatCrypto(
                    transferData.walletData.currency,
                    abs(transferData.amount),
                    false
                )

                // listOfNotNull drops the sent-to row when counterparty is null and the label row
                // when the description is null or blank; every other row is always present, in
                // this order.
                val items = listOfNotNull(
                    HeaderItem(
                        StringResource(
                            R.string.label_send_currency,
                            transferData.walletData.currency.code
                        )
                    ),
                    AmountItem(
                        icon = transferData.walletData.currency.getIcon(),
                        title = transferData.walletData.currency.code,
                        subtitle = withdrawingFiat,
                        content = amountFiat
                    ),
                    TitleItem(StringResource(R.string.label_networkfee)),
                    ListItem(
                        icon = ResourceId(R.drawable.ic_bank),
                        title = StringResource(R.string.label_networkfee_amount),
                        description = fee,
                        content = if (transferFee.fee.isNearZero) null else feeFiat,
                        contentColor = if (transferFee.fee.isNearZero) TextColor.ERROR else null
                    ),
                    ListItem(
                        icon = ResourceId(R.drawable.ic_bank),
                        title = StringResource(R.string.label_withdraw_total_in_fiat),
                        description = ErrorText(payingFiat),
                        content = ErrorText("($totalFiat)")
                    ),
                    counterparty?.let { recipientData ->
                        ListItem(
                            icon = ResourceId(R.drawable.ic_send_branded),
                            title = StringResource(R.string.label_sent_to),
                            description = ErrorText("${recipientData.walletName} - ${recipientData.name}")
                        )
                    },
                    ListItem(
                        icon = ResourceId(R.drawable.ic_wallet),
                        title = StringResource(R.string.label_recipient_wallet_id),
                        description = ErrorText(
                            transferData.receiverAddress.ellipsizeMiddle()
                        )
                    ),
                    ListItem(
                        icon = ResourceId(R.drawable.ic_faq),
                        title = StringResource(R.string.label_network),
                        description = ErrorText(transferData.walletData.currency.network)
                    ),
                    transferData.description?.takeUnless { it.isBlank() }?.let { label ->
                        ListItem(
                            icon = ResourceId(R.drawable.ic_comment),
                            title = StringResource(R.string.label_label),
                            description = ErrorText(label)
                        )
                    }
                )
                // The list is published and the one-shot field is cleared after 1000 ms; the shown
                // list stays, as a null field keeps it. Every rate update repeats this.
                updateState {
                    (it as SendConfirmState).copy(
                        trannsferReviewInfo = items
                    )
                }
                scope.launch {
                    delay(1000)
                    updateState {
                        (it as SendConfirmState).copy(
                            trannsferReviewInfo = null
                        )
                    }
                }
            }

            is CheckEligibilityEvent -> {
                // Ignored until TransferDataEvent has stored a transfer.
                transferData?.let { transferData ->
                    launchCoroutine(event) {
                        // If the required agreements are accepted, the stored transfer goes out
                        // through emitUiEvent as TransferConfirmedEffect; otherwise
                        // TransferCancelledEffect is sent through emitEffect.
                        if ((interactor as TransferInteractor).consentRepository.hasAcceptedRequiredAgreements()) {
                            emitUiEvent(
                                TransferConfirmedEffect(
                                    transferData = transferData
                                )
                            )
                        } else {
                            emitEffect(
                                TransferCancelledEffect
                            )
                        }
                    }.apply { enabled = false }.tryLaunch()
                }
            }
        }
    }
}

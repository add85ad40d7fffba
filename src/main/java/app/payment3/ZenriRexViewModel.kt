package app.payment3

import app.flow.showLoader
import android.content.Context
import app.zenrirex.Frequency
import app.viewmodel5.BaseViewModel
import billing.BillingEvent
import com.garvatro.components.interfaces.api.CheckoutComponents
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.payments.ZenriRex
import app.dispatchers.AppDispatchers
import effects.UiEvent
import effects.LoadingState
import paymentdomain.PaymentInteractor
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.network.payment.NwGetPaymentStatusResponse

/**
 * State starts as Err(null) until an event produces a result.
 */
class ZenriRexViewModel(
    val gateway: Frequency?,
    val setup: ZenriRex.Setup?,
    appContext: Context, dispatchers: AppDispatchers, interactor: BillingEvent
) : BaseViewModel(dispatchers, interactor,
    Err(null)
) {

    var step: Int = 0

    /** The paid first purchase of a recurring buy, whose setup is checked before its success screen opens. */
    private var paidTransactionUuid: String? = null
    val helper = CheckoutHelper(appContext, scope)
    /**
     * Stays null until ComponentsSetup finishes, so activity results that arrive earlier are
     * dropped.
     */
    var components: CheckoutComponents? = null

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is InitPaymentSDKEvent -> launchCoroutine(event) {
                // Runs without the loader. Both outcomes go through handleResult.
                ComponentsSetup(event, this@ZenriRexViewModel).invoke()
            }.apply { showLoader = false }.launchWithErrorHandler(
                { handleResult(it) },
                { handleResult(it) }
            )

            is ActivityResultEvent -> components?.handleActivityResult(
                event.resultCode,
                event.data
            )

            is CheckPaymentStatusEvent -> {
                // The holder is cleared before each status poll starts.
                updateState { (it as Err).copy(holder = null) }
                launchCoroutine(event) {
                    PollPaymentStatusContinuation(
                        this@ZenriRexViewModel,
                        event
                    ).invoke()
                }.apply { showLoader = false }.launchWithErrorHandler(
                    { handleResult(it) },
                    {
                        // A poll failure becomes an error event that carries the original status
                        // and reference id.
                        dispatchEvent(
                            PollPaymentStatusErrorEvent(
                                errorMessage = it,
                                status = event.status,
                                referenceId = event.referenceId
                            )
                        )
                    }
                )


            }

            is PollZenriRexSetupEvent -> launchCoroutine(event) {
                SubmitCoroutine(this@ZenriRexViewModel, event).invoke()
            }.launchWithErrorHandler(
                {
                    // Unlike the other branches, the first handler here sends the error event and
                    // handleResult comes second. This launch also keeps the default loader.
                    dispatchEvent(
                        PollZenriRexStatusErrorEvent(
                            errorMessage = it,
                            status = event.status,
                            referenceId = event.referenceId
                        )
                    )
                },
                { handleResult(it) }
            )

            // A failed status poll ends the flow on the failure result.
            is PollPaymentStatusErrorEvent -> sendAction(ShowErrorResult)

            // The setup check ended (the payment itself went through): the failure result only
            // when the check failed or the setup was refused, else the buy's success with its frequency.
            is PollZenriRexStatusErrorEvent -> sendAction(
                if (event.errorMessage is Throwable || event.errorMessage is ZenriRex.Setup.Status.Failed) ShowErrorResult
                else SuccessEvent(paidTransactionUuid.orEmpty(), frequency)
            )
        }
    }


    override val interactor: PaymentInteractor get() = super.interactor as PaymentInteractor

    /** The recurring-buy frequency the screen was opened with (null: a one-off buy). */
    val frequency: Frequency? get() = gateway

    val checkoutHelper: CheckoutHelper get() = helper

    init {
        // The created component becomes the screen's content.
        helper.onComponentLoaded = { component -> updateState { (it as Err).copy(holder = component) } }
    }

    fun showLoading() = emitEffect(LoadingState(true))

    fun hideLoading() = emitEffect(LoadingState(false))

    /** The SDK finished the payment of [sessionData]: its status is polled by the session's reference id. */
    fun onPaymentCompleted(sessionData: PaySessionData) {
        onEvent(CheckPaymentStatusEvent(referenceId = sessionData.referenceId))
    }

    /**
     * The outcome of one step: an SDK error is routed by CheckoutHelper (a payment error ends on the
     * failure result, another error goes to the shared error handling); a payment status opens
     * 3DS, the success screen or the setup poll, or ends on the failure result.
     */
    fun handleResult(result: Any?) {
        when (result) {
            is Throwable -> helper.handleCheckoutError(
                result,
                { sendAction(ShowErrorResult) },
                { handleError(result, null, false, emptyList()) }
            )

            is NwGetPaymentStatusResponse -> {
                // A finished poll gives the next poll its full 60 attempts.
                step = 0
                val status = result.status
                when {
                    status.isPending3DS() -> sendAction(Open3dsEvent(result.payment3dsLink))
                    status.isSuccess() -> {
                        val zenriRexSetup = setup
                        if (zenriRexSetup == null) {
                            sendAction(SuccessEvent(result.transactionUuid, frequency))
                        } else {
                            paidTransactionUuid = result.transactionUuid
                            onEvent(PollZenriRexSetupEvent(result.transactionUuid, zenriRexSetup.referenceId))
                        }
                    }
                    else -> sendAction(ShowErrorResult)
                }
            }

            else -> Unit
        }
    }
}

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
        }
    }

}

package app.events10

import app.flow.Request
import app.flow.launchRequest
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.Job

// The names the send flow's view model (TransferViewModel) reads its events, actions and requests under.

/** The send screen's actions under the view model's names (SendActivity handles them). */
typealias OpenConfirmationAction = OpenConfirmation
typealias OpenRecipientInfoAction = OpenRecipientInfo
typealias ShowSendAction = ShowSend
typealias StartWalletCardAction = StartWalletCard
typealias ShowTransactionAction = StartSendSuccessActivity

/** The transfer was confirmed: it is sent (transferV2) with the stored note and recipient. */
data object ResetState : UiEvent, ScreenEvent

/** The wallet of the current transfer is to be opened. */
data object ErrorCause : UiEvent, ScreenEvent

/** The amount step is back: a queued code check is replayed. */
data object AmountUiModel : UiEvent, ScreenEvent

/** The code check or transfer went through: the screen shows the result. */
data object ShowResult : AppEvent

/** The transfer was refused by a business rule: the screen goes back to the wallet choice. */
data object ShowWalletPicker : AppEvent

/** The transfer request failed otherwise: the screen shows the message. */
data object ShowSuccessMessage : AppEvent

/** The confirmation link could not be confirmed. */
data object TransactionErrorAction : AppEvent

/** Sends [action] to the screen (the send activity's handleState). */
fun BaseViewModel.stateUpdate(action: UiEvent) = emitUiEvent(action)

/**
 * [block] as a request for [event]; [defaults] is the compiled call's default-argument mask and
 * selects nothing here.
 */
fun <T> BaseViewModel.launchRequest(event: BaseEvent, @Suppress("UNUSED_PARAMETER") defaults: Int, block: suspend () -> T): Request<T> =
    launchRequest(event, block)

/** Starts the request: its result to [onSuccess], a failure to [onError]. */
fun <T> Request<T>.launchWithErrorHandler(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Job = onResult(onSuccess, onError)

/** The failures of these types go to the caller's error callback. */
fun Request<*>.setForceHandleDownstream(vararg errors: KClass<*>) = expectedErrors(*errors)

/**
 * The send flow's error callbacks: kind 0 hands a failed code resend to its event's onError; kind
 * 29 hands a failed code check to the code screen's onError.
 */
internal class TransferEventCallback(
    private val kind: Int,
    @Suppress("unused") private val viewModel: TransferViewModel,
    private val event: UiEvent,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            0 -> (event as OtpResendClickedEvent).onError(error)
            else -> (event as OtpEnteredEvent).onError(error)
        }
    }
}

/** The view model's name for its code check's error callback ([TransferEventCallback] kind 29). */
internal typealias DispatchLambda = TransferEventCallback

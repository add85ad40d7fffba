package app.payment3


import android.content.Context
import kotlinx.coroutines.CoroutineScope

import com.garvatro.components.interfaces.api.CheckoutComponents
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily

/**
 * Wraps the Checkout.com Components SDK: the custom font family, component creation
 * and the routing of SDK errors to the payment or generic error callback.
 */
public class CheckoutHelper(
    val appContext: Context,
    viewModelScope: CoroutineScope
) {
    val viewModelScope: CoroutineScope = viewModelScope

    // Font resource ids.
    public fun createFontFamily(): FontFamily.Custom =
        FontFamily.Custom(2131296265, 2131296265, 2131296265, 2131296264, 2131296264, 2131296263, 2131296262)

    /** Creates the component; for Google Pay its availability is checked first. */
    public suspend fun createPaymentComponent(components: CheckoutComponents, paymentMethodName: PaymentMethodName): PaymentMethodComponent {
        val component = components.create(paymentMethodName)
        // Only Google Pay is checked, and the result of isAvailable is not used; other methods are
        // returned unchecked. Exceptions from create or isAvailable reach the caller.
        if (paymentMethodName == PaymentMethodName.googlePay) {
            component.isAvailable()
        }
        return component
    }

    /** Routes a Checkout SDK error to one of the two callbacks, or to none. */
    public fun handleCheckoutError(
        error: Throwable,
        onPaymentError: () -> Unit,
        onOtherError: () -> Unit
    ) {
        // Any throwable that is not a CheckoutError always goes to the generic callback.
        if (error !is CheckoutError) {
            onOtherError.invoke()
            return
        }
        when (error.code) {
            CheckoutErrorCode.COMPONENT_INVALID, CheckoutErrorCode.VALIDATION_FAILED -> {
                // Card validation errors trigger no callback; other method types go to the generic
                // one.
                if (error.details.type != PaymentMethodName.card) onOtherError.invoke()
            }
            CheckoutErrorCode.PAYMENT_CANCELLED -> {
                // No callback on cancellation.
            }
            CheckoutErrorCode.PAYMENT_REQUEST_DECLINED -> onPaymentError.invoke()

            CheckoutErrorCode.PAYMENT_REQUEST_FAILED,
            CheckoutErrorCode.PAYMENT_SESSION_FAILED,
            CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
            CheckoutErrorCode.TOKENIZE_REQUEST_FAILED,
            CheckoutErrorCode.SERVER_COMMUNICATION_ERROR -> {
                val requestDetails = error.details as? CheckoutErrorDetails.Request
                // A request error counts as a payment error when any server trace exists: a
                // status, a non-blank request or payment id, or error codes. Details of another
                // type make every check fail, ending in onOtherError.
                when {
                    (requestDetails?.status != null) -> onPaymentError.invoke()
                    !requestDetails?.requestId.isNullOrBlank() -> onPaymentError.invoke()
                    !requestDetails?.paymentId.isNullOrBlank() -> onPaymentError.invoke()
                    requestDetails?.requestErrorCodes?.isNotEmpty() == true -> onPaymentError.invoke()
                    else -> onOtherError.invoke()
                }
            }

            // Everything else goes to the generic error callback.
            CheckoutErrorCode.CONFIGURATION_INVALID,
            CheckoutErrorCode.CARD_AUTHENTICATION_FAILED,
            CheckoutErrorCode.REDIRECT_FAILED,
            CheckoutErrorCode.COMPONENT_NOT_SUPPORTED,
            CheckoutErrorCode.DEPENDENCY_NOT_PROVIDED,
            CheckoutErrorCode.COMPONENT_IS_AVAILABLE_NOT_CHECKED,
            CheckoutErrorCode.CALLBACK_NOT_PROVIDED,
            CheckoutErrorCode.METHOD_NOT_SUPPORTED,
            CheckoutErrorCode.SUBMISSION_PARSE_ERROR,
            CheckoutErrorCode.BASE64_ENCODING_FAILED,
            CheckoutErrorCode.MERCHANT_HANDLE_SUBMIT_CALLBACK_FAILED,
            CheckoutErrorCode.UPDATE_PARAMETER_INVALID,
            CheckoutErrorCode.INVALID_SETUP -> {
                onOtherError.invoke()
            }
        }
    }

    /** The application context the SDK's configuration takes. */
    val context: Context get() = appContext

    /** Receives the component once it is created (the view model shows it). */
    var onComponentLoaded: (PaymentMethodComponent) -> Unit = {}

    /** The loader's hide action of the submission in progress, null while none runs. */
    private var pendingSubmission: (() -> Unit)? = null

    /** Creates the [paymentMethodName] component of [components] and hands it to [onComponentLoaded]. */
    suspend fun showPaymentComponent(components: CheckoutComponents, paymentMethodName: PaymentMethodName) {
        onComponentLoaded(createPaymentComponent(components, paymentMethodName))
    }

    /** The payer submitted [component]: the loader shows until the component reports the outcome. */
    fun onComponentSubmitted(component: Any?, showLoading: () -> Unit, hideLoading: () -> Unit) {
        pendingSubmission = hideLoading
        showLoading()
    }

    /**
     * [component] changed; after a submission this is the payment's answer: the loader hides and
     * [onPaymentCompleted] has the payment's status checked.
     */
    fun onComponentChanged(component: Any?, onPaymentCompleted: () -> Unit) {
        val hideLoading = pendingSubmission ?: return
        pendingSubmission = null
        hideLoading()
        onPaymentCompleted()
    }

    companion object {
        /** The checkout font family (its font resource ids), for callers without a helper. */
        fun createFontFamily(): FontFamily.Custom =
            FontFamily.Custom(2131296265, 2131296265, 2131296265, 2131296264, 2131296264, 2131296263, 2131296262)
    }
}

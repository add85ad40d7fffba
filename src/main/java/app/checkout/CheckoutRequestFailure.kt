package app.checkout

import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import kotlin.reflect.KClass

/**
 * A request of the payment session that failed, as the session's error flow emits it in place of
 * the exception: the error code and message, the [CheckoutError] kind it reports as, and the
 * failure's stack. That flow leaves [details] and [cause] empty.
 */
data class CheckoutRequestFailure(
    val code: CheckoutErrorCode,
    val message: String,
    val errorType: KClass<out CheckoutError>,
    val details: Any?,
    val stackTrace: List<StackTraceElement>,
    val cause: Any?,
)

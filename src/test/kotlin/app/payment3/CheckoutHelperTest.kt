/*
 * CheckoutHelper.handleCheckoutError sends a throwable to the payment callback, the other callback
 * or neither. Declined payment methods and request errors with a status or error codes go to
 * payment. Bare request errors, non-checkout exceptions, setup errors and non-card validation go
 * to other. Card validation and cancellation call neither.
 */
package app.payment3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.model.PaymentMethodName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutHelperTest {

    /**
     * Dispatchers.Unconfined starts launched work on the calling thread, so a callback the helper
     * launches can run before `route` returns.
     */
    private val helper = CheckoutHelper(ApplicationProvider.getApplicationContext(), CoroutineScope(Dispatchers.Unconfined))

    /**
     * Returns which callback ran; "none" means neither.
     */
    private fun route(error: Throwable): String {
        var callback = "none"
        helper.handleCheckoutError(error, { callback = "payment" }, { callback = "other" })
        return callback
    }

    /**
     * With neither status nor codes the request error carries no server answer; either one alone
     * counts as one.
     */
    private fun requestError(status: Int? = null, codes: List<String>? = null) = CheckoutError.Request(
        "Card tokenization request is unsuccessful",
        CheckoutErrorCode.TOKENIZE_REQUEST_FAILED,
        CheckoutErrorDetails.Request(null, null, null, null, codes, null, status),
    )

    /**
     * A validation error for the given payment method type.
     */
    private fun invalid(type: PaymentMethodName) = CheckoutError.Validation(
        "One or more card fields are invalid",
        CheckoutErrorCode.COMPONENT_INVALID,
        CheckoutErrorDetails.Validation(null, type),
    )

    @Test
    fun declinesAndFailuresTheServerAnsweredGoToThePaymentError() {
        val declined = CheckoutError.PaymentMethod(
            "Declined", CheckoutErrorCode.PAYMENT_REQUEST_DECLINED, CheckoutErrorDetails.PaymentMethod("card", "pay_1"),
        )
        assertEquals("payment", route(declined))
        // A status alone, 422, is enough for the payment route.
        assertEquals("payment", route(requestError(status = 422)))
        assertEquals("payment", route(requestError(codes = listOf("card_number_invalid"))))
    }

    @Test
    fun everythingElseGoesToTheOtherErrorOrNowhere() {
        assertEquals("other", route(IllegalStateException("no session")))
        assertEquals("other", route(requestError()))
        // Invalid card fields call neither callback, while the same error for googlePay goes to
        // other.
        assertEquals("none", route(invalid(PaymentMethodName.card)))
        assertEquals("other", route(invalid(PaymentMethodName.googlePay)))
        val cancelled = CheckoutError.PaymentMethod(
            "Cancelled", CheckoutErrorCode.PAYMENT_CANCELLED, CheckoutErrorDetails.PaymentMethod("card", null),
        )
        // A cancelled payment calls neither callback.
        assertEquals("none", route(cancelled))
        val setup = CheckoutError.Integration(
            "PaymentSessionResponse cannot be blank.", CheckoutErrorCode.CONFIGURATION_INVALID,
            CheckoutErrorDetails.Integration(null, "", null),
        )
        assertEquals("other", route(setup))
    }
}

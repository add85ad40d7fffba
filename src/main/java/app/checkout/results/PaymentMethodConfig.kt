/*
 * Carries in one immutable value what a single payment method needs to be set up. That covers the
 * Android context and lifecycle owner, the session and chosen method, display settings such as
 * locale, layout direction and design tokens, and handlers for errors, submit, change and payment
 * context. As a data class it gets generated equals, hashCode and copy over all twenty constructor
 * properties, while toString is overridden to print little.
 */
package app.checkout.results

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityHolder
import com.garvatro.components.interfaces.component.ApmPaymentContextHandler as DelegatingHandler
import app.flow.ReadOnlyStateFlow2
import app.checkout.error.LogDetails
import app.checkout.error.Logger
import com.garvatro.components.interfaces.component.ApmSubmitHandler as TypedArrayWrapper
import com.garvatro.components.interfaces.component.ApmChangeHandler
import com.garvatro.components.interfaces.model.paymentsession.PaymentMethod
import com.garvatro.components.interfaces.model.paymentsession.PaymentSession
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.component.ApmErrorHandler
import java.util.Locale
import androidx.compose.ui.unit.LayoutDirection

/**
 * internal keeps the class inside its module. TypedArrayWrapper and DelegatingHandler are import
 * aliases for ApmSubmitHandler and ApmPaymentContextHandler.
 */
internal data class



















PaymentMethodConfig(
    val context: Context,
    val paymentSession: PaymentSession,
    val paymentMethod: PaymentMethod,
    val componentOption: ComponentOption?,
    val paymentStateFlow: ReadOnlyStateFlow2,
    val logger: Logger,
    val layoutDirection: LayoutDirection,
    val logDetails: LogDetails,
    val designTokens: DesignTokens,
    val locale: Locale,
    val options: Map<String, @JvmWildcard Any?>?,
    val apmErrorHandler: ApmErrorHandler,
    val apmSubmitHandler: TypedArrayWrapper,
    val apmPaymentContextHandler: DelegatingHandler,
    val listener: Function1<PaymentMethod, Unit>?,
    val isEnabled: Boolean,
    val isSecure: Boolean,
    val apmChangeHandler: ApmChangeHandler?,
    val lifecycleOwner: LifecycleOwner?,
    val tracker: ActivityHolder?
) {

    // Only the payment method type and locale are printed.
    override fun toString(): String {
        // The generated equals still compares every property, so two configs that print the same
        // string can be unequal.
        return "PaymentMethodConfig(type=${paymentMethod.type}, locale=$locale)"
    }
}

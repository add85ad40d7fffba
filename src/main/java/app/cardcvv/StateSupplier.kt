/*
 * Returns one of six values from the payment session, chosen by the fixed mode: a component, a
 * browser capability flag, the package name, a redirect controller, lazily built components, or
 * the result of marking a payment in progress.
 */
package app.cardcvv

import app.payment.redirect.PaymentRedirectController
import browser.CustomTabsHelper
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.PaymentState
import util.ContextUtils

class StateSupplier(
    val paymentState: PaymentSession2,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        // getValue throws if no stored card component is registered.
        0 -> paymentState.componentsPublic.getValue(PaymentMethodName.storedCard)
        1 -> {
            val context = paymentState.environment.context
            try {
                // Gives true only when both lookups return non-null; any exception while checking
                // counts as false.
                ContextUtils.lookup(context) != null && CustomTabsHelper.findPackageName(context, emptyList()) != null
            } catch (e: Exception) {
                false
            }
        }
        2 -> paymentState.environment.context.packageName
        // Without color tokens the background falls back to 0xFFFFFFFF, which toInt turns into -1
        // as an ARGB int.
        3 -> PaymentRedirectController(paymentState.activityHolder::current, paymentState.logger, paymentState::buildRedirectOutcomeHandler, paymentState.redirectDelegate, (paymentState.environment.styles.colorTokens?.colorFormBackground ?: 0xFFFFFFFF).toInt(), paymentState.debugLazy.value)
        // Reading value builds the lazy components on first use and reuses them afterwards.
        4 -> paymentState.lazyHolder.componentsLazy.value
        else -> paymentState.updatePaymentState(PaymentState.InProgress, PaymentMethodName.googlePay.value)
    }
}

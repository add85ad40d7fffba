/*
 * Assembles a payment session's object graph by hand. Raw inputs pass through d_2.a and each
 * constructed provider through c_2.b, and they are chained so that later factories take earlier
 * ones as arguments. All providers share one LoginCallbackHandler. The graph ends in a
 * ResultListenerRegistry, whose get() result is cast to IntegrationLogger and returned.
 */
package payment.session

import address.ui.SimpleObjectProvider
import address.ui.SwitchProvider
import android.content.Context
import app.checkout.error.PaymentSessionDetails
import app.di.api.ApiFactory
import app.di.api.DependencyFactory
import app.holder.LogDetailsSource
import app.login.LoginCallbackHandler
import com.garvatro.components.interfaces.Environment
import component.ResultListenerRegistry
import app.di5.c_2
import app.di5.d_2
import logging.IntegrationLogger

object SessionFactory {
    /**
     * Lets Java callers invoke SessionFactory.createSession directly instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun createSession(
        publicKey: String,
        mobileSessionId: String,
        context: Context,
        paymentSessionDetails: PaymentSessionDetails,
        environment: Environment,
        isWhiteLabel: Boolean
    ): IntegrationLogger {
        val sessionInfo = LogDetailsSource()
        val callbackHandler = LoginCallbackHandler()
        val publicKeyInstance = d_2.a(publicKey)
        val mobileSessionIdInstance = d_2.a(mobileSessionId)
        val paymentSessionDetailsInstance = d_2.a(paymentSessionDetails)
        val contextInstance = d_2.a(context)
        val switchProvider5 = c_2.b(SwitchProvider(5, callbackHandler))
        val switchProvider4 = c_2.b(SwitchProvider(4, callbackHandler))
        // Needs switchProvider4, so that provider has to be built first.
        val apiFactory5 = c_2.b(ApiFactory(callbackHandler, switchProvider4, 5))
        val environmentInstance = d_2.a(environment)
        val environmentProvider = c_2.b(SimpleObjectProvider(callbackHandler, environmentInstance, 5))
        // Consumes switchProvider5, apiFactory5 and environmentProvider, and its result feeds
        // apiFactory4, which in turn feeds apiFactory6. That is why these lines run in this order.
        val dependencies = c_2.b(DependencyFactory(callbackHandler, switchProvider5, apiFactory5, environmentProvider, 2))
        val apiFactory4 = c_2.b(ApiFactory(callbackHandler, dependencies, 4))
        val apiFactory6 = c_2.b(ApiFactory(callbackHandler, apiFactory4, 6))
        val whiteLabelInstance = d_2.a(isWhiteLabel)
        // The cast throws ClassCastException if the registry's get() yields anything other than an
        // IntegrationLogger.
        return c_2.b(
            ResultListenerRegistry(
                sessionInfo,
                publicKeyInstance,
                mobileSessionIdInstance,
                paymentSessionDetailsInstance,
                contextInstance,
                apiFactory6,
                whiteLabelInstance
            )
        ).get() as IntegrationLogger
    }
}

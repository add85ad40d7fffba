/*
 * Provides a base payment-method component for deeplink flows that always reports itself available
 * and valid and shows a Compose deeplink screen. Subclasses pass in only the config and payment
 * method name, and that name is also used as the component name. Update, submit and tokenize do no
 * work: each sends an unsupported-operation error to the configured error handler.
 */
package com.garvatro.components.paymentmethods

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.checkout.results.ComponentCallback
import app.checkout.results.PaymentMethodConfig
import com.garvatro.components.interfaces.component.BasePaymentMethodComponent
import com.garvatro.components.interfaces.error.ComponentErrors
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.UpdateDetails

internal abstract class BaseDeeplinkComponent(
    val config: PaymentMethodConfig,
    private val paymentMethodName: PaymentMethodName,
) : BasePaymentMethodComponent(componentCallback = ComponentCallback.EMPTY) {

    override val name: ComponentName
        get() = paymentMethodName

    override suspend fun isAvailable(): Boolean = true

    override suspend fun isValid(): Boolean = true

    /**
     * The view is built on the container's context but is not added to it, so the caller must
     * attach the returned ComposeView itself.
     */
    public override fun provideView(container: View): View = ComposeView(container.context).apply {
        setContent {
            DeeplinkComponentUi()
        }
    }

    override fun update(updateDetails: UpdateDetails) {
        // The error goes through the handler rather than being thrown, so the caller sees a normal
        // return.
        config.apmErrorHandler.onError(
            component = this,
            componentErrors = ComponentErrors.unsupportedOperation(config.logDetails),
        )
    }

    override suspend fun submit() {
        config.apmErrorHandler.onError(
            component = this,
            componentErrors = ComponentErrors.unsupportedOperation(config.logDetails),
        )
    }

    override suspend fun tokenize() {
        config.apmErrorHandler.onError(
            component = this,
            componentErrors = ComponentErrors.unsupportedOperation(config.logDetails),
        )
    }
}

/*
 * Provides a base for redirect payment components that hands validity and submission to a view
 * model. Subclasses name the view model class and supply a factory, and the component builds one
 * view model from them on first use. Submission is sent to that view model as a SubmitAction on
 * the main thread, and the view shows a Compose redirect screen. Update and tokenize only report
 * unsupported-operation errors to the configured handler.
 */
package com.garvatro.components.paymentmethods

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.checkout.results.ComponentCallback
import app.checkout.results.PaymentMethodConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.mimeza.SubmitAction
import com.garvatro.components.interfaces.component.BasePaymentMethodComponent
import com.garvatro.components.interfaces.error.ComponentErrors
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.UpdateDetails
import viewmodels.RedirectViewModel

internal abstract class BaseRedirectComponent(
    val config: PaymentMethodConfig,
    val paymentMethodName: PaymentMethodName,
) : BasePaymentMethodComponent(componentCallback = ComponentCallback.EMPTY) {

    /**
     * Stored once at construction; because paymentMethodName is a val, it always equals that
     * constructor argument.
     */
    override val name: ComponentName = paymentMethodName

    abstract fun createViewModelFactory(): ViewModelProvider.Factory

    abstract val viewModelClass: Class<out RedirectViewModel>

    /**
     * Joins the view model's simple class name and the payment session id with a dash, for example
     * "RedirectViewModel-s1" for session id "s1".
     */
    open val viewModelKey: String
        get() = "${viewModelClass.simpleName}-${config.paymentSession.id}"

    private val viewModelFactory by lazy { createViewModelFactory() }

    /**
     * Built by calling the factory directly on first access, so isValid or submit creates it, and
     * each component instance holds its own view model.
     */
    val viewModel: RedirectViewModel by lazy { viewModelFactory.create(viewModelClass) }

    override suspend fun isAvailable(): Boolean = true

    override suspend fun isValid(): Boolean = viewModel.isValid()

    override fun update(updateDetails: UpdateDetails) {
        config.apmErrorHandler.onError(
            component = this,
            componentErrors = ComponentErrors.unsupportedOperation(config.logDetails),
        )
    }

    override suspend fun submit() {
        // Main.immediate runs the action without a redispatch when already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            viewModel.handleAction(action = SubmitAction(component = this@BaseRedirectComponent))
        }
    }

    override fun provideView(container: View): View = ComposeView(container.context).apply {
        setContent {
            RedirectComponentUi()
        }
    }

    override suspend fun tokenize() {
        config.apmErrorHandler.onError(
            component = this,
            componentErrors = ComponentErrors.unsupportedOperation(config.logDetails),
        )
    }

    /**
     * Invokes the on change handler.
     */
    fun invokeOnChange() {
        // Does nothing when no change handler is configured.
        config.apmChangeHandler?.onChange(component = this)
    }
}

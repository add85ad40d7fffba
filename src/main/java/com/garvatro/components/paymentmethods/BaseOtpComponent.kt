/*
 * Provides a base for OTP payment components that hands most behaviour to a view model. Subclasses
 * name the view model class and supply a factory, and the component builds one view model from
 * them the first time it is needed. Validity, whether the pay button is required and submission
 * are all decided by that view model, with submission sent as a SubmitAction on the main thread.
 * Update and tokenize only report unsupported-operation errors.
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
import viewmodels.OtpViewModel

internal abstract class BaseOtpComponent(
    val config: PaymentMethodConfig,
    private val paymentMethodName: PaymentMethodName,
) : BasePaymentMethodComponent(componentCallback = ComponentCallback.EMPTY) {

    override val name: ComponentName
        get() = paymentMethodName

    abstract val viewModelClass: Class<out OtpViewModel>

    /**
     * Joins the view model's simple class name and the payment session id with a dash, so
     * OtpViewModel with session id "s1" gives "OtpViewModel-s1".
     */
    open val viewModelKey: String
        get() = "${viewModelClass.simpleName}-${config.paymentSession.id}"
    abstract fun createViewModelFactory(): ViewModelProvider.Factory

    private val viewModelFactory by lazy { createViewModelFactory() }
    /**
     * Created by calling the factory directly, once per component instance; the first read from
     * isValid, isPayButtonRequired or submit triggers both the factory and the view model
     * creation.
     */
    val viewModel: OtpViewModel by lazy { viewModelFactory.create(viewModelClass) }

    override suspend fun isAvailable(): Boolean = true

    /**
     * When the config is secure this returns false without reading viewModel, so this check alone
     * never creates the view model.
     */
    override fun isPayButtonRequired(): Boolean = if (config.isSecure) { false } else { viewModel.isPayButtonRequired }

    override suspend fun isValid(): Boolean = viewModel.isValid()

    public override fun provideView(container: View): View = ComposeView(container.context).apply {
        setContent {
            OtpComponentUi()
        }
    }

    override fun update(updateDetails: UpdateDetails) {
        config.apmErrorHandler.onError(
            component = this,
            componentErrors = ComponentErrors.unsupportedOperation(config.logDetails),
        )
    }

    override suspend fun submit() {
        // Main.immediate skips a redispatch when the caller is already on the main thread, and the
        // view model handles the action on the main thread either way.
        withContext(Dispatchers.Main.immediate) {
            viewModel.handleAction(action = SubmitAction(component = this@BaseOtpComponent))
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

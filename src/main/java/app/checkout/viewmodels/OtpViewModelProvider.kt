package app.checkout.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.garvatro.components.paymentmethods.BaseOtpComponent

/**
 * Mode 0 supplies the component's view model store, any other mode resolves its view model.
 */
class OtpViewModelProvider(
    private val component: BaseOtpComponent,
    private val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            // When component.p.s is null a new, empty ViewModelStore is returned, so this mode
            // never yields null.
            0 -> return component.p.s
                ?: ViewModelStore()
            else -> {
                // The key picks the instance: within one store, the same key returns the view
                // model already created instead of asking the factory again.
                val viewModel: Any? = ViewModelProvider(component.r.value, component.createViewModelFactory(), CreationExtras.Empty).get(
                    component.getViewModelKey(),
                    component.getViewModelClass()
                )
                // The resolved view model, or null, is handed back.
                return viewModel
            }
        }
    }
}

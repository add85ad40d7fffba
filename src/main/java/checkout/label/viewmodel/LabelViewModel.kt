/*
 * Holds a label's style and state, both derived from one layout spec, and starts observing the
 * card form state as soon as it is created.
 */
package checkout.label.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapping.ModelMapper
import app.mapping6.AddressMapper
import com.garvatro.components.rememberme.CheckoutRememberMe
import component.state.TextLabelState
import flow.builder.CardFormState
import kotlinx.coroutines.launch
import localisation.ResourceProvider
import style.LayoutSpec
import component.ComponentStyle

internal class LabelViewModel(
    style : LayoutSpec ,
    labelStyleMapper: ModelMapper ,
    labelStateMapper : AddressMapper ,
    private val paymentStateManager: CardFormState ,
    resourceProvider: ResourceProvider ,
    private val rememberMe: CheckoutRememberMe?,
) : ViewModel() {

    /**
     * Both values are computed once at construction from the same style.
     */
    val labelStyle = labelStyleMapper.convert(style) as ComponentStyle
    val labelState: TextLabelState = labelStateMapper.toModel(style)

    init {
        // Runs in viewModelScope, so observation is cancelled when the view model is cleared.
        viewModelScope.launch {
            paymentStateManager.observe(this@LabelViewModel)
        }
    }
}

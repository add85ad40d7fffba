/*
 * Builds the label view model: each create call first injects this factory through the card
 * injector, which fills subComponentProvider, then reads design tokens, card form state, resources
 * and the optional remember-me object from the sub component's dependencies.
 */
package checkout.label.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.SubComponent
import app.component.SubComponentProvider
import app.di.Provider
import app.inject.CardInjector
import app.inject.ClientInjector
import app.inject.Injectable
import app.mapping.ModelMapper
import app.mapping6.AddressMapper
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.CheckoutRememberMe
import com.garvatro.components.ui.utils.extensions.Utils
import flow.builder.CardFormState
import localisation.ResourceProvider
import ui.styles.createTextStyle

internal class CheckoutViewModelFactory(
    private val injector: CardInjector
) : ViewModelProvider.Factory, Injectable {

    /**
     * Left unset until create injects this factory, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subComponentProvider: SubComponentProvider

    /**
     * Injection runs on every call, so the provider is reassigned each time; modelClass is never
     * consulted, and the result is cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        (injector as ClientInjector).inject(this)
        (subComponentProvider.get() as SubComponent).dependencies.apply {
            // The return sits inside apply, so it leaves create directly with the new view model.
            return LabelViewModel(
                (designTokens as DesignTokens).run {
                    val font = Utils.footnoteFont(this)
                    // Footnote-sized label drawn in the error colour
                    createTextStyle(color = Utils.errorColor(this), font = font)
                } ,
                ModelMapper(5) ,
                AddressMapper() ,
                (paymentStateProvider as Provider<CardFormState>).get() ,
                (resourceProvider as Provider<ResourceProvider>).get() ,
                rememberMe as CheckoutRememberMe?
            ) as T
        }
    }
}

/*
 * Builds ButtonViewModel from the card sub component. create first injects the factory through
 * CardInjectorImpl so that subComponentProvider is set, then reads the module for design tokens,
 * providers and callbacks. Colours, font and radius taken from the tokens, plus a localised title,
 * feed ButtonStyleFactory, and the resulting style goes to the view model with freshly built
 * mappers. Every dependency is cast to its expected type, so a module holding a different type
 * fails with ClassCastException when create runs.
 */
package app.checkout.card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.event.ChallengeDetailsEvent
import flow.builder.CardFormState
import card.tokenize.flow.CardTokenizer
import com.garvatro.components.interfaces.component.PaymentButtonAction
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils
import app.events7.CardInjector
import app.events7.Injectable
import di.component.CardSubComponent
import di.component.SubComponentProvider
import di.inject.InstanceProvider
import di.injector.CardInjectorImpl
import di.provider.CachedProvider
import localisation.ResourceProvider
import app.checkout.error.LogDetails
import ui.button.factory.ButtonStyleFactory
import app.mapping6.CheckboxStateMapper
import app.mapping6.ContainerLabelMapper
import ui.button.mapper.TextLabelStateMapper
import app.mapping6.StyleMapper

/**
 * Creates [ButtonViewModel] instances with the dependencies of the card sub component.
 */
class ButtonViewModelFactory(
    val injector: CardInjector
): ViewModelProvider.Factory, Injectable {
    /**
     * Set only by the inject call in create; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subComponentProvider: SubComponentProvider

    /**
     * The result is a ButtonViewModel cast to T whatever modelClass asks for, hence the unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        (injector as CardInjectorImpl).inject(this)
        // Needs the inject call on the line above to have run first.
        val cardSubComponent = (subComponentProvider.get() as CardSubComponent).module

        // Read twice: here for the button title and again as the view model's resource provider
        // argument.
        val resourceProviderSource: InstanceProvider = cardSubComponent.resourceProviderSource as CachedProvider
        val tokens = cardSubComponent.designTokens as DesignTokens
        val resourceProvider = resourceProviderSource.get() as ResourceProvider
        // Resolved through ResourceProvider, so a translation mapped to this resource id wins over
        // the Android string.
        val name = resourceProvider.getString(R.string.ckoh_card_payButtonText_addCardLabel)
        val actionColor = Utils.actionColor(tokens)
        val inverseColor = Utils.inverseColor(tokens)
        val buttonFont = Utils.buttonFont(tokens)
        val buttonRadius = Utils.borderButtonRadius(tokens)
        // The success colour is passed to ButtonStyleFactory in its disableColor slot.
        val enableButtonColor = Utils.successColor(tokens)
        val buttonStyle = ButtonStyleFactory.create(
            buttonTitle = name,
            textColor = inverseColor,
            actionColor = actionColor,
            disableColor = enableButtonColor,
            radius = buttonRadius,
            font = buttonFont
        )
        // These two mappers go into ContainerLabelMapper as its text label and container mappers.
        val textLabelStyleMapper = StyleMapper(5)
        val containerMapper = StyleMapper(4)

        // Arguments are positional and must follow the constructor's parameter order. onSuccess
        // and onFailure are cast to nullable function types, so a null callback in the module
        // passes through.
        return ButtonViewModel(
            buttonStyle,
            ContainerLabelMapper(
                containerMapper = containerMapper,
                textLabelStyleMapper = textLabelStyleMapper
            ),
            CheckboxStateMapper(
                textLabelStateMapper = TextLabelStateMapper()
            ),
            (cardSubComponent.paymentStateManagerSource as CachedProvider).get() as CardFormState,
            (cardSubComponent.tokenRepositorySource as CachedProvider).get() as CardTokenizer,
            resourceProviderSource.get() as ResourceProvider,
            cardSubComponent.paymentButtonAction as PaymentButtonAction,
            cardSubComponent.onButtonClick as ChallengeDetailsEvent,
            cardSubComponent.onSuccess as Function1<Any?, Unit>?,
            cardSubComponent.onFailure as Function1<Any?, Unit>?,
            cardSubComponent.logDetails as LogDetails
        ) as T
    }
}

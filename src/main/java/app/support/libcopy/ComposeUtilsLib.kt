/*
 * Renders one card-form input whose kind is picked by the runtime type of a view model, and builds
 * a child slot component from a serializer. CardInputScreen gets the view model from the current
 * ViewModelStoreOwner, gives card numbers their own field and sends the other inputs to a shared
 * field with a style, a state and two callbacks. createChildSlot makes save and restore lambdas
 * from one serializer and passes them, with fixed helper lambdas, to createChildComponent.
 */
package app.support

// Library code that R8 merged into ComposeUtils.kt (no project caller): kept verbatim, out of the build.


    @Composable
    fun CardInputScreen(injector: CardInjector, key: String) {
        val factory = InjectingViewModelFactory(injector)
        // Within one store owner, the same key returns the same view model instance, and different
        // keys give separate instances.
        val viewModelKey = "CardNumberViewModel-$key"
        // Composition fails here if no ViewModelStoreOwner is in scope.
        val owner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The owner's default creation extras are used when it has them; otherwise Empty extras
        // are passed.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val inputViewModel: CardInputBase =
            viewModel(CardNumberViewModel::class, owner, viewModelKey, factory, extras)

        val isCardNumber = inputViewModel is CardNumberViewModel
        // The tag is null when the view model is none of the four known input types.
        val testTag = if (isCardNumber) "card_number_input"
            else if (inputViewModel is CardHolderNameViewModel) "card_holder_name_input"
            else if (inputViewModel is ExpiryDateViewModel) "expiry_date_input"
            else if (inputViewModel is CvvInputViewModel) "cvv_input"
            else null
        
        // The card-number branch passes no test tag, so only the shared field below gets one.
        if (isCardNumber) {
            CardNumberField(inputViewModel as CardNumberViewModel)
        } else {
            val style = inputViewModel.viewStyle()
            val state = inputViewModel.inputState()
            // Both callbacks are remembered per view model instance and differ only in the integer
            // passed.
            val onAction = remember(inputViewModel) { InputCallback(inputViewModel, 12) }
            val onChange = remember(inputViewModel) { InputCallback(inputViewModel, 13) }
            // The change callback comes before the action callback in this argument list.
            CardInputField(style, state, onChange, onAction, testTag)
        }
    }

    fun createChildSlot(
        componentContext: ComponentContext,
        source: ResultLauncher,
        serializer: KSerializer<*>,
        initialConfiguration: () -> Any? = DefaultConfiguration,
        handleBackButton: Boolean = false,
        childFactory: (Any?, Any?) -> Any?
    ): ObservableValue<*> {
        // Both lambdas wrap the same serializer and differ only in the integer passed: 0 for
        // saving, 1 for restoring.
        val saveConfiguration = ConfigLambda(serializer, 0)
        val restoreConfiguration = ConfigLambda(serializer, 1)
        // The slot key is always "DefaultChildSlot", and handleBackButton reaches
        // createChildComponent only through StateReducer.
        return createChildComponent(componentContext, source, "DefaultChildSlot", DispatchingLambda0(3, initialConfiguration), ActionLambda(18, saveConfiguration), ActionLambda(19, restoreConfiguration), SerializerLambda(6), SerializerLambda(7), ResultScreenLambdas(0), StateReducer(handleBackButton, 4), childFactory)
    }

import address.ui.DispatchingLambda0
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks.InputCallback
import app.cardform.cvv.CvvInputViewModel
import app.cardform.expiry.ExpiryDateViewModel
import app.cardform.holder.CardHolderNameViewModel
import app.cardform.number.CardNumberViewModel
import app.cardform.ui.CardNumberField
import decompose.core.ComponentContext
import app.coroutines.ActionLambda
import app.injection.CardInjector
import app.lambdas.SerializerLambda
import app.ui.StateReducer
import app.ui.dialog.ConfigLambda
import app.ui.dialog.DefaultConfiguration
import app.ui.dialog.ResultLauncher
import app.ui.dialog.ResultScreenLambdas
import app.state.ObservableValue
import app.viewmodel3.CardInputBase
import app.viewmodel3.InjectingViewModelFactory
import kotlinx.serialization.KSerializer

/*
 * Builds the ScreenViewModel by pulling dependencies from a DiComponent and combining them with
 * the callbacks given at construction. create first derives the pay button, the card-screen
 * layouts, a PaymentProcessor and an input-field state holder, then passes them to the view model
 * together with two config flags. Each call constructs new button state, PaymentProcessor and
 * StateFlowHolder objects.
 */
package app.feature.ha

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import callback.FourParamLambda
import com.garvatro.components.rememberme.di.DiComponent
import payment.PaymentProcessor
import app.payments.ui.ObjectStateRepository
import app.rememberme.StateFlowHolder
import component.state.InternalButtonState
import app.support2.SecondaryButtonHelper
import viewitem.ButtonViewItem
import viewitem.InputComponentViewItem
import wallet.ui.WalletScreenStyle
import androidx.compose.runtime.mutableStateOf

/**
 * The lambdas are not called here: onSubmitNewCard and isTokenizationInProgress go into the
 * PaymentProcessor, and the other three go straight to ScreenViewModel.
 */
class ViewModelFactory(
    val di: DiComponent,
    val addCardView: (Any?, Any?) -> Any?,
    val onSubmitNewCard: FourParamLambda,
    val onSendCardMetaDataRequest: (Any?, Any?) -> Any?,
    val isTokenizationInProgress: () -> Boolean?,
    val rememberMeAddCardMetadataProvider: () -> Any?
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel =
            if (modelClass.isAssignableFrom(ScreenViewModel::class.java)) {
                val cardScreenStyle = di.styleProvider()
                val defaultConfig = di.config()
                // With no config the flag defaults to true; a config with showPayButton = false
                // gives isCvvVisible = false.
                val isCvvVisible = defaultConfig?.showPayButton ?: true
                val designToken = di.designTokens()
                val resourceProvider = di.resourceProvider()
                val repository = di.walletRepository()
                val paymentRepository = di.paymentStateRepository()
                val buttonStyleToInternalStateMapper = di.buttonStyleToInternalStateMapper()
                val defaultButtonStyle = cardScreenStyle.payButtonStyle.value
                val textButtonState = buttonStyleToInternalStateMapper.textStyleMapper.map(defaultButtonStyle.textLabelStyle)
                // The enabled state starts false and is set to true only after InternalButtonState
                // holds this same MutableState, so the button starts enabled and later writes to
                // isEnabled reach it.
                val isEnabled = mutableStateOf(false)
                val internalButtonState = InternalButtonState(isEnabled, textButtonState)
                isEnabled.value = true
                // The button's style and its text state both come from the one payButtonStyle
                // value, through two different mappers.
                val internalStyle = di.buttonStyleToInternalStyleMapper().toInternalStyle(cardScreenStyle.payButtonStyle.value)
                val buttonViewItem = ButtonViewItem(
                    internalStyle,
                    internalButtonState
                )
                // Most entries go through SecondaryButtonHelper.layout with the DI component, but
                // disabledStateLazy and prefixLazy are passed as raw values.
                val disabledIcon = cardScreenStyle.disabledStateLazy.value
                val counterLayout = SecondaryButtonHelper.layout(cardScreenStyle.counterStyleLazy.value, di)
                val labelLayout = SecondaryButtonHelper.layout(cardScreenStyle.labelStateLazy.value, di)
                val focusedLayout = SecondaryButtonHelper.layout(cardScreenStyle.focusedStyleLazy.value, di)
                val readOnlyNormalLayout = SecondaryButtonHelper.layout(cardScreenStyle.readOnlyStyleLazy.value, di)
                val readOnlyDisabledLayout = SecondaryButtonHelper.layout(cardScreenStyle.readOnlyStateLazy.value, di)
                val counterDisabledLayout = SecondaryButtonHelper.layout(cardScreenStyle.counterStateLazy.value, di)
                val endLabelLayout = SecondaryButtonHelper.layout(cardScreenStyle.endLabelLazy.value, di)
                val endIconLayout = cardScreenStyle.prefixLazy.value
                val inputLayout = SecondaryButtonHelper.layout(cardScreenStyle.inputStyleLazy.value, di)
                // The arguments are positional, so their order must match WalletScreenStyle's
                // constructor, not the order in which they were computed above.
                val walletScreenStyle = WalletScreenStyle(
                    counterLayout,
                    inputLayout,
                    focusedLayout,
                    labelLayout,
                    buttonViewItem,
                    disabledIcon,
                    readOnlyNormalLayout,
                    readOnlyDisabledLayout,
                    counterDisabledLayout,
                    endLabelLayout,
                    endIconLayout
                )

                val logoutUseCase = di.logoutUseCase()
                val cardSchemes = di.supportedSchemes()
                val viewStateRep = di.walletScreenViewStateRepository()
                val rememberMeCallback = di.rememberMeCallback()
                val rememberMeStateManager = di.rmStateManager()
                val cardMetadataDataRepository = di.cardMetadataRepository()
                val supportedTypes = di.supportedTypes()
                val submitSavedCardUseCase = di.submitSavedCardUseCase()
                val tokenRepository = di.jwtTokenRepository()
                // The PaymentProcessor gets its own fetches of the view-state repository, the
                // payment-state repository and the remember-me callback, separate from the ones
                // given to ScreenViewModel.
                val walletViewStateRepository = di.walletScreenViewStateRepository()
                val paymentStateRepository = di.paymentStateRepository()
                val rememberMeCallback1 = di.rememberMeCallback()
                val paymentProcessor = PaymentProcessor(
                    jwtTokenRepository = tokenRepository,
                    onSubmitNewCard = onSubmitNewCard,
                    isTokenizationInProgress = isTokenizationInProgress,
                    submitSavedCardUseCase = submitSavedCardUseCase,
                    viewStateRepository = walletViewStateRepository,
                    paymentStateRepository = paymentStateRepository,
                    rememberMeCallback = rememberMeCallback1
                )
                // The input field's style and its state are both mapped from the one
                // inputFieldStyle value and then paired into a single item.
                val inputViewStyle = cardScreenStyle.inputFieldStyleMapper.map(cardScreenStyle.inputFieldStyle.value)
                val inputViewState = cardScreenStyle.inputFieldStateMapper.map(cardScreenStyle.inputFieldStyle.value)
                val inputComponentViewItem = InputComponentViewItem(inputViewState, inputViewStyle)
                val inputResourceProvider = di.resourceProvider()
                // The holder is filled through its properties after construction: it starts
                // unselected, and its repository wraps the input item.
                val stateFlowHolder = StateFlowHolder()
                stateFlowHolder.resourceProvider = inputResourceProvider
                stateFlowHolder.isSelected = mutableStateOf(false)
                stateFlowHolder.inputComponentRepository = ObjectStateRepository(inputComponentViewItem)
                val screenEventNavigationRepository = di.screenEventNavigationRepository()
                // With no config this flag defaults to false, the opposite of the isCvvVisible
                // default.
                val prefillCvv = di.config()?.captureCvv ?: false
                ScreenViewModel(
                    designToken,
                    stateFlowHolder,
                    resourceProvider,
                    repository,
                    walletScreenStyle,
                    onSendCardMetaDataRequest,
                    paymentRepository,
                    logoutUseCase,
                    cardSchemes,
                    supportedTypes,
                    isCvvVisible,
                    prefillCvv,
                    viewStateRep,
                    cardMetadataDataRepository,
                    rememberMeCallback,
                    addCardView,
                    rememberMeStateManager,
                    paymentProcessor,
                    screenEventNavigationRepository,
                    rememberMeAddCardMetadataProvider
                )
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        // The unchecked cast only runs in the ScreenViewModel branch, which is taken only when T
        // can hold a ScreenViewModel.
        return viewModel as T
    }
}

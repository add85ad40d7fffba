/*
 * Builds the OTP challenge screen and two helpers that sit beside it. OtpScreen reads the email
 * and phone flows from the auth repository and gets a view model keyed on those two values. It
 * starts the view model's countdown when that view model appears and stops it on dispose, then
 * passes the view state and the view model's methods to OtpInputContent. OtpInputContent draws the
 * code boxes, the mapped error text, a spinner or the resend countdown, and the different-method
 * button. createChildComponent builds a child navigation controller from saved or initial state,
 * ties its event subscription to the lifecycle and returns its value; getOrCreateComponent returns
 * a single shared CacheLogger.
 */
package app.support

import app.support.AppText as StyledText

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.R
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.ui.utils.extensions.Utils
import app.authentication.error.OtpErrorType
import app.authentication.state.AuthenticationScreenStyle
import viewstate.OtpViewState
import app.authentication.style.buildStyle
import app.welrazo.BackPressCallback
import app.callback.EventCompleteCallback
import app.challenge.input.RememberMeChallengeViewModel
import app.children.ChildrenController
import app.children.ChildrenNavState
import app.children.PendingEventQueue
import app.children.SavedChildrenState
import app.children.manager.ChildItemsManager
import app.config.CacheLogger
import app.lifecycle.LifecycleState
import app.lifecycle.destroy.CancelOnDestroyCallbacks
import localisation.ResourceProvider
import app.navigation.EventRelay
import app.navigation.NavigationContext
import app.navigation.source.NavigationEventSource
import app.rememberme.AuthInfoRepositoryImpl
import io.customer.sdk.core.ComponentRegistry
import app.statekeeper.SavedContainer
import app.typography.InputTextStyle
import app.typography.alignment.TextAlignment
import app.value.StateValue

/**
 * Lays out the OTP input content: the code boxes, the error text and the
 * resend or different-method actions.
 */
@Composable
fun OtpInputContent(
    resourceProvider: ResourceProvider,
    designTokens: DesignTokens?,
    style: AuthenticationScreenStyle,
    email: String,
    otpCodes: List<Int>,
    lastError: OtpErrorType?,
    isEnabled: Boolean,
    isResending: Boolean,
    timeLeftInSeconds: Int,
    resendChallenge: () -> Unit,
    updateOTPCode: (Int, String) -> Unit,
    pasteOTPCode: (String) -> Unit,
    goToChallengeView: () -> Unit,
) {
    // One focus requester per code box, recreated when the code count or the email changes
    val focusRequesters = remember(otpCodes.size, email) { List(otpCodes.size) { FocusRequester() } }
    // Any non-null error type, whatever its kind, switches the boxes to error colouring.
    val hasError = lastError != null
    // designTokens may be null, so the token accessors such as errorColor() are extensions brought
    // into scope by Utils.
    with(Utils) {
        val errorColor = designTokens.errorColor()
        val inputFont = designTokens.inputFont()
        val errorComposeColor = remember(errorColor) { Color(errorColor) }

        val defaultColors = OutlinedTextFieldDefaults.colors()
        // Keyed on hasError, so the colours are rebuilt each time an error appears or clears. With
        // an error, text, cursor and every indicator colour, disabled included, use the error
        // colour, but disabledTextColor stays the disabled token.
        val textFieldColors = remember(hasError, designTokens, defaultColors) {
            defaultColors.copy(
                focusedTextColor = if (hasError) errorComposeColor else Color(designTokens.primaryColor()),
                unfocusedTextColor = if (hasError) errorComposeColor else Color(designTokens.primaryColor()),
                disabledTextColor = Color(designTokens.disabledColor()),
                errorTextColor = if (hasError) errorComposeColor else Color(designTokens.primaryColor()),
                focusedContainerColor = Color(designTokens.formBackgroundColor()),
                unfocusedContainerColor = Color(designTokens.formBackgroundColor()),
                disabledContainerColor = Color(designTokens.formBackgroundColor()),
                cursorColor = Color(designTokens.primaryColor()),
                errorCursorColor = errorComposeColor,
                focusedIndicatorColor = if (hasError) errorComposeColor else Color(designTokens.actionColor()),
                unfocusedIndicatorColor = if (hasError) errorComposeColor else Color(designTokens.formBorderColor()),
                disabledIndicatorColor = if (hasError) errorComposeColor else Color(designTokens.disabledColor()),
            )
        }

        // Disabled beats error, which beats primary: with isEnabled false and lastError set, the
        // text takes the disabled colour.
        val textColor = if (!isEnabled) designTokens.disabledColor() else if (hasError) errorColor else designTokens.primaryColor()
        val shape = remember(designTokens) { designTokens.toFormShape() }
        // Rebuilt only when the chosen colour or the input font changes; text is always centred in
        // the box.
        val textStyle = remember(textColor, inputFont) {
            InputTextStyle(inputFont.fontSize, inputFont.fontFamily, inputFont.fontStyle, inputFont.fontWeight, textColor, TextAlignment.Center, inputFont.lineHeight)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A code of -1 shows as an empty box, so [4, -1] shows "4" and "". Every box gets its
            // index, the full code list and the full focus-requester list, and test tags count
            // from 1.
            otpCodes.forEachIndexed { index, code ->
                OtpCodeInput(
                    code = if (code == -1) "" else code.toString(),
                    updateOTPCode = updateOTPCode,
                    pasteOTPCode = pasteOTPCode,
                    index = index,
                    isEnabled = isEnabled,
                    otpCodes = otpCodes,
                    hasError = hasError,
                    colors = textFieldColors,
                    textStyle = textStyle.toTextStyle(false),
                    shape = shape,
                    focusRequesters = focusRequesters,
                    modifier = Modifier.testTag("rm_otp_code_input_${index + 1}"),
                )
            }
        }
    }

    // RESPONSE and CLOUD_RESPONSE show the text carried by the error itself; the other three types
    // map to fixed string resources. The when has no else branch, so a new OtpErrorType constant
    // must be added here before this compiles.
    lastError?.let { error ->
        val message = when (error) {
            OtpErrorType.RESPONSE -> error.text

            OtpErrorType.RESEND -> resourceProvider.getString(R.string.rememberMe_resend_challenge_error)

            OtpErrorType.REFRESH -> resourceProvider.getString(R.string.rememberMe_initialise_authentication_error)

            OtpErrorType.VALIDATION -> resourceProvider.getString(R.string.rememberMe_otp_expired_error_message)

            OtpErrorType.CLOUD_RESPONSE -> error.text
        }
        StyledText(style.otpErrorItem, AnnotatedString(message), null)
    }

    // The spinner replaces the countdown rather than showing next to it.
    if (isResending) {
        with(Utils) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(designTokens.secondaryColor()),
                trackColor = Color(designTokens.backgroundColor()),
            )
        }
    } else {
        ResendCountdown(resourceProvider, designTokens, style, timeLeftInSeconds, resendChallenge)
    }

    // Appends the click handler, padding and test tag to the style's own modifier, so modifiers
    // already on the style are kept.
    val buttonStyle = style.differentMethodButton.buttonStyle
    ActionButton(
        buttonStyle.copy(
            modifier = buttonStyle.modifier
                .clickable(role = Role.Button, onClick = goToChallengeView)
                .padding(horizontal = 8.dp)
                .testTag("rm_challenge_different_method_button"),
        ),
        style.differentMethodButton.text,
    )
}

/**
 * Builds the OTP screen from the DI component and its view model.
 */
@Composable
fun OtpScreen(
    di: DiComponent,
    goToChallengeView: () -> Unit,
) {
    val authInfoRepository = di.authInfoRepository()
    // The cast gives access to the email and phone flows; it throws at runtime if the DI component
    // returns another implementation.
    val authInfo = authInfoRepository as AuthInfoRepositoryImpl
    val emailState = authInfo.email.collectAsState()
    val phoneState = authInfo.phone.collectAsState()
    val challengeRepository = di.challengeRepository()
    // The view model is keyed by the current email and phone so a change of either creates a new one
    val viewModelKey = "OTPViewModel_${emailState.value}_${phoneState.value}"
    // With email x and phone y the key is "OTPViewModel_x_y", so each pair gets its own view model
    // and its own countdown state.
    val otpViewModel: RememberMeChallengeViewModel = viewModel(key = viewModelKey) {
        RememberMeChallengeViewModel(challengeRepository, di, authInfoRepository)
    }
    val otpState = otpViewModel.state.collectAsStateWithLifecycle()
    val style = remember(di) { buildStyle(di.styleProvider()) }
    // Keyed on the view model, so a new view model starts its own countdown; on a key change the
    // DisposableEffect below first stops the old one.
    LaunchedEffect(otpViewModel) {
        otpViewModel.startCountdown()
    }
    DisposableEffect(otpViewModel) {
        onDispose { otpViewModel.stopCountdown() }
    }
    val viewState = otpState.value
    // Inputs are disabled while loading or while the current error code is in
    // OtpViewState.canResend; isResending simply mirrors isLoading, so any loading shows the
    // spinner.
    OtpInputContent(
        resourceProvider = di.resourceProvider(),
        designTokens = di.designTokens(),
        style = style,
        email = emailState.value,
        otpCodes = otpState.value.otpCodes,
        lastError = otpState.value.errorCode,
        isEnabled = !viewState.isLoading && !OtpViewState.canResend.value.contains(viewState.errorCode),
        isResending = otpState.value.isLoading,
        timeLeftInSeconds = otpState.value.timeLeftInSeconds,
        resendChallenge = otpViewModel::resendChallenge,
        updateOTPCode = otpViewModel::updateOTPCode,
        pasteOTPCode = otpViewModel::pasteOTPCode,
        goToChallengeView = goToChallengeView,
    )
}

fun NavigationContext.createChildComponent(
    source: NavigationEventSource,
    key: String,
    initialState: () -> ChildrenNavState,
    saveState: (ChildrenNavState) -> SavedContainer?,
    restoreState: (SavedContainer) -> ChildrenNavState?,
    navTransformer: (ChildrenNavState, Any) -> ChildrenNavState,
    stateMapper: (ChildrenNavState, List<Any>) -> Any,
    onEventComplete: EventCompleteCallback,
    backTransformer: (ChildrenNavState) -> (() -> ChildrenNavState)?,
    childFactory: (Any, NavigationContext) -> Any,
): StateValue {
    // A no-op listener, so a state change has no effect here beyond updating the back callback.
    val onStateChanged: (ChildrenNavState, ChildrenNavState?) -> Unit = { _, _ -> }
    val childBackHandler = createChildBackHandler(backHandler, 3)
    val relay = EventRelay()
    val observer: (Any) -> Unit = { event -> relay.accept(event) }
    // Subscribes before the controller exists; events go through the relay into the pending queue
    // until the controller is attached.
    val cancellation = source.events.subscribe(observer)
    // Back presses are forwarded to the relay rather than straight to the controller.
    val onBack = { relay.onBack() }
    val backCallback = BackPressCallback(true, 0, null, null, null, onBack)
    // Events arriving before the controller exists go to this queue
    val eventQueue = PendingEventQueue()
    relay.subscribe(eventQueue::process)

    val stateKeeper = stateKeeper
    val serializer = SavedChildrenState.serializer()
    // remove() takes the saved entry out of the state keeper, so it is consumed at most once; with
    // nothing saved under key the result is null.
    val savedState = stateKeeper.savedStates?.remove(key)?.consume(serializer)
    // If restoreState returns null the manager starts from initialState(), and the saved child
    // states are then dropped by takeIf so they are never paired with a fresh navigation state.
    val restoredState = savedState?.navState?.let { restoreState(it) }

    val childManager = ChildItemsManager(
        lifecycle,
        { stateKeeper.unregister(key) },
        com.google.firebase.messaging.t_2(contextFactory, lifecycle, createChildBackHandler(backHandler, 1), childFactory),
        restoredState ?: initialState(),
        savedState?.childStates?.takeIf { restoredState != null },
    )

    // Registered under the same key that was just consumed; the lambda runs at save time, so it
    // captures the manager's navigation state and child states as they are then.
    this.stateKeeper.register(key, SavedChildrenState.serializer()) {
        SavedChildrenState(saveState(childManager.navState), childManager.saveChildStates())
    }

    // Each state change enables or disables the back callback according to isBackEnabled.
    val onChildrenStateChanged = { newState: ChildrenNavState, oldState: ChildrenNavState?, isBackEnabled: Boolean ->
        backCallback.isEnabled = isBackEnabled
        onStateChanged(newState, oldState)
    }
    val controller = ChildrenController(childManager, stateMapper, navTransformer, onChildrenStateChanged, onEventComplete, backTransformer)
    // The controller is built after the child manager, which needs the restored state, and only
    // then takes over events from the relay.
    relay.attach { event -> controller.navigate(event) }
    childBackHandler.register(backCallback)

    val currentLifecycle = lifecycle
    // If the lifecycle is already destroyed the event subscription is cancelled at once; otherwise
    // it is cancelled when destruction arrives.
    if (currentLifecycle.state == LifecycleState.DESTROYED) {
        cancellation.cancel()
    } else {
        currentLifecycle.subscribe(CancelOnDestroyCallbacks(cancellation))
    }

    return controller.value
}

/**
 * The fast path reads components without locking. On a miss, creation happens under the
 * lazyComponents lock and the new CacheLogger is stored in lazyComponents, so later calls reuse
 * that instance while components lacks the entry.
 */
fun ComponentRegistry.getOrCreateComponent(): CacheLogger {
    val cached = components[CacheLogger::class.java.name] as? CacheLogger
    if (cached == null) {
        val created: CacheLogger
        synchronized(lazyComponents) {
            val name = CacheLogger::class.java.name
            val map = lazyComponents
            var component = map[name]
            if (component == null) {
                component = CacheLogger(configuration())
                // putIfAbsent keeps any instance already stored under the name, so all callers
                // share one CacheLogger.
                val existing = map.putIfAbsent(name, component)
                if (existing != null) {
                    component = existing
                }
            }
            // The cast throws if another type was stored under the CacheLogger class name.
            created = component as CacheLogger
        }
        return created
    }
    return cached
}

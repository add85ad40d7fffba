/*
 * Drives three flows from one view model, chosen by the constructor: passcode setup, email login
 * with an optional referral code, and passcode entry. Each constructor fixes mode and fills
 * primaryInput and secondaryInput with the types that mode's branch of handleEvent casts them to,
 * so reading a field in the wrong mode fails at the cast. Events arrive in handleEvent, which
 * updates the view state, sends navigation actions or message effects, and starts requests through
 * handleRequest with callbacks. In login mode the constructor starts collectors on the email flow,
 * the referral flow and the referral feature toggle, then emits the start event.
 */
package app.passcode

import app.dispatchers.AppDispatchers
import app.auth.email.ClaimRewardContinuation
import app.auth.email.ContinueClicked
import app.auth.email.EmailChangedEvent
import app.auth.email.ReferralCodeChangedEvent
import app.auth.email.ReferralCollapseToggled
import app.auth.email.ReferralExpandToggled
import com.jalronex.domain.enums.session.SessionState
import app.domain.setup.PasscodeSetupInteractor
import effects.MessageEffect
import app.base.BaseMediator
import app.ui2.ErrorType
import app.interactors.ValidatedFeatureToggleInteractor
import app.login.EmailChangedCollector
import app.login.LoadStartDataTask
import app.login.LoginEvent
import app.login.LoginViewState
import app.login.ReferralCodeAction
import app.login.ReferralCodeChangedCollector
import app.login.ReferralToggleCollector
import app.login.SubmitLoginTask
import app.mediator.ValidationInteractorUseCase
import passcode.PasscodeNumber
import passcode.PasscodeNone
import passcode.KeyboardClickedEvent
import passcode.ClearPasscodeEvent
import passcode.ScreenOpenedEvent
import app.ui.viewmodel.InputValidator
import app.keyboard.StringResource
import com.jalronex.application.R
import app.passcode.keypad.PasscodeEnteredTask
import passcode.PasscodeEvent
import passcode.PasscodeEnterState as PasscodeViewState
import app.state.BaseState
import validation.ValidationManager
import app.viewmodel5.BaseDecomposeViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.enums.validation.ValidationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.viewmodel5.BaseDecomposeViewModel.Companion.handleRequest

class LoginPresenter : BaseDecomposeViewModel {

    // Selects the flow this instance serves: 0 passcode setup, 1 login, 2 passcode entry.
    val mode: Int

    // Passcode setup: first passcode; login: email flow; passcode entry: current passcode.
    var primaryInput: Any? = null

    // Passcode setup: session state; login: referral code flow; passcode entry: typed digits.
    var secondaryInput: Any? = null

    /**
     * Setup mode (0): both inputs stay null until DataEvent stores the session state and
     * PasscodeCreatedEvent stores the first passcode.
     */
    constructor(
        dispatchers: AppDispatchers,
        interactor: PasscodeSetupInteractor,
        state: BaseState
    ) : super(dispatchers, interactor, state) {
        mode = 0
    }

    /**
     * Passcode entry mode (2): the builder collects the digits, and primaryInput mirrors them as a
     * String. It starts as "" so a backspace on an empty builder still leaves a String for the
     * state update to cast.
     */
    constructor(
        dispatchers: AppDispatchers,
        interactor: ValidationInteractorUseCase
    ) : super(dispatchers, interactor, PasscodeViewState()) {
        mode = 2
        secondaryInput = StringBuilder()
        primaryInput = ""
    }

    /**
     * Login mode (1): the form starts empty, with Continue disabled and the referral section
     * hidden and collapsed.
     */
    constructor(
        dispatchers: AppDispatchers,
        interactor: ValidatedFeatureToggleInteractor
    ) : super(dispatchers, interactor, LoginViewState(email = "", emailError = null, isContinueEnabled = false, isReferralVisible = false, isReferralExpanded = false, referralCode = "")) {
        mode = 1
        val emailState = MutableStateFlow("")
        primaryInput = emailState
        val referralCodeState = MutableStateFlow("")
        secondaryInput = referralCodeState

        // handleEvent pushes each email and referral code edit into these flows, and the
        // collectors observe them; the feature toggle flow is collected the same way.
        launchCollect(emailState, EmailChangedCollector(this))
        launchCollect(referralCodeState, ReferralCodeChangedCollector(this))
        launchCollect(
            interactor.featureToggleMediator.isReferralProgramV1Enabled,
            ReferralToggleCollector(this)
        )

        // Emitting StartScreen here makes handleEvent load the start data as soon as the presenter
        // is built.
        LoginEvent.StartScreen.emitEvent()
    }

    override fun handleEvent(event: BaseEvent) {
        // Any mode other than 0 and 1 falls to the passcode entry branch. Each branch casts the
        // event to its own event type, so an event from another flow throws ClassCastException.
        when (mode) {
            0 -> {
                val setupEvent = event as AuthPasscodeEvent
                when (setupEvent) {
                    is DataEvent -> {
                        val sessionState = setupEvent.sessionState
                        // Stored before the check below, so the sessionState property returns this
                        // value even when the check throws.
                        secondaryInput = sessionState
                        // Only the states the mapping marks with 1 or 2 may start the passcode setup
                        val mapping = if (sessionState == null) {
                            -1
                        } else {
                            // The table is indexed by the enum's ordinal, so an ordinal past the
                            // table's end throws here instead of reaching the check below.
                            SessionStateSwitchMap.`$SwitchMap$com$venga$domain$enums$session$SessionState`[sessionState.ordinal]
                        }
                        if (mapping != 1 && mapping != 2) {
                            throw IllegalStateException("Unexpected state $sessionState")
                        }
                        // The title resource is set on the setup state first, and then
                        // OpenPasscodeCreation is sent.
                        updateState { (it as AuthPasscodeState).copy(title = StringResource(2131886172)) }
                        sendAction(OpenPasscodeCreation)
                    }

                    is PasscodeCreatedEvent -> {
                        // Kept so that PasscodeRepeatedEvent can compare the confirmation against
                        // it.
                        primaryInput = setupEvent.passcode
                        sendAction(OpenPasscodeConfirmation)
                    }

                    is PasscodeRepeatedEvent -> {
                        // Only an exact match saves the passcode. For example, 1234 followed by
                        // 1243 shows the error message and calls the event's onError instead.
                        if (setupEvent.passcode == primaryInput as String?) {
                            val builder = handleRequest(this, setupEvent, savePasscodeTask(setupEvent))
                            builder.enabled = false
                            // onPasscodeSaved runs only when the save succeeds.
                            builder.launchWithSuccessHandler(onPasscodeSaved())
                        } else {
                            showMessage(MessageEffect(StringResource(2131886169), ErrorType.ERROR))
                            setupEvent.onError.invoke()
                        }
                    }

                    is BiometricsEnableEvent -> {
                        // In setup mode the interactor must also be a BaseMediator, or this cast
                        // throws.
                        val biometricsInteractor = interactor as BaseMediator
                        // Stores the user's choice and clears the first-request flag. The
                        // CompleteSetupEvent emitted next is routed by handleEvent to device token
                        // registration.
                        biometricsInteractor.authMediator.biometricsEnabled = setupEvent.isEnable
                        biometricsInteractor.authMediator.biometricsFirstRequest = false
                        CompleteSetupEvent.emitEvent()
                    }

                    is CompleteSetupEvent -> {
                        // Registering the device token closes the setup; the request is launched
                        // with both the finished and the failed callbacks.
                        handleRequest(this, setupEvent, registerDeviceTokenTask())
                            .launchWithErrorHandler(onPasscodeFlowFinished(), onPasscodeFlowFailed())
                    }
                }
            }

            1 -> {
                val loginEvent = event as LoginEvent
                // Cast for every login event, so secondaryInput must still hold the referral flow
                // that the login constructor set.
                val referralCodeState = secondaryInput as MutableStateFlow<String>
                when (loginEvent) {
                    is LoginEvent.StartScreen -> {
                        // Loads the screen's start data; the constructor emits this event once.
                        handleRequest(this, loginEvent, LoadStartDataTask(this)).launch()
                    }

                    is LoginEvent.EmailChanged -> {
                        (primaryInput as MutableStateFlow<String>).tryEmit(loginEvent.newEmail)
                        // Editing the email clears any error shown for it. Within this class, only
                        // isEmailValid sets the error again.
                        updateState { (it as LoginViewState).copy(email = loginEvent.newEmail, emailError = null) }
                    }

                    is LoginEvent.ContinueClicked -> {
                        // An invalid email blocks submission, and isEmailValid shows the error
                        // itself when the field is not empty.
                        if (isEmailValid()) {
                            val trimmed = referralCodeState.value.trim()
                            // A blank code is sent as null, so whitespace alone never reaches the
                            // request. For example, "  AB12 " becomes "AB12", and "   " becomes
                            // null.
                            val referralCode = if (trimmed.isBlank()) null else trimmed
                            val builder = handleRequest(this, loginEvent, SubmitLoginTask(this, referralCode))
                            builder.enabled = false
                            // Both callbacks get the same code, and the last argument selects
                            // their kind: 0 and 1 here, 2 for the state update on a code edit.
                            builder.launchWithErrorHandler(
                                ReferralCodeAction(this, referralCode, 0),
                                ReferralCodeAction(this, referralCode, 1)
                            )
                        }
                    }

                    is LoginEvent.ValidateEmailRequested -> {
                        // The result is ignored because the call is made for the error it may set
                        // on the state.
                        isEmailValid()
                    }

                    is LoginEvent.ReferralCodeExpandClicked -> {
                        updateState { (it as LoginViewState).copy(isReferralExpanded = true) }
                    }

                    is LoginEvent.ReferralCodeChanged -> {
                        // Referral codes hold at most six Latin capitals and digits
                        val sanitized = loginEvent.newCode
                            .uppercase()
                            .filter { it in 'A'..'Z' || it in '0'..'9' }
                            .take(6)
                        // For example, "ab-12cd9" is uppercased to "AB-12CD9", loses the dash to
                        // become "AB12CD9", and is cut to "AB12CD".
                        referralCodeState.tryEmit(sanitized)
                        // The sanitized code, not the raw input, goes to both the flow and the
                        // view state.
                        updateState(ReferralCodeAction(this, sanitized, 2))
                    }
                }
            }

            else -> {
                val pinEvent = event as PasscodeEvent
                // The digits live in this builder, and primaryInput holds its String copy for the
                // state update below.
                val currentPin = secondaryInput as StringBuilder
                when (pinEvent) {
                    is KeyboardClickedEvent -> {
                        val action = pinEvent.action

                        // Handle numbers
                        if (action is PasscodeNumber) {
                            // Each digit extends the builder; for example, "12" plus 3 gives
                            // "123".
                            val passcode = currentPin.append(action.value).toString()
                            primaryInput = passcode

                            // Validate after adding number
                            if (((interactor as ValidationInteractorUseCase).validationManager as InputValidator)
                                    .validatePasscode(passcode)
                                    .isValid()
                            ) {
                                // Once the validator accepts the passcode, entry is handed to
                                // PasscodeEnteredTask on the presenter's scope. The builder is not
                                // cleared here, so further digits keep appending.
                                scope.launch(block = PasscodeEnteredTask(this, passcode))
                            }
                        } else if (action is PasscodeNone) {
                            // Handle backspace
                            if (currentPin.isNotEmpty()) {
                                // A backspace on an empty builder does nothing and leaves
                                // primaryInput as it was.
                                currentPin.deleteCharAt(currentPin.length - 1)
                                primaryInput = currentPin.toString()
                            }
                        }

                        // Update UI state with new PIN
                        updateState { (it as PasscodeViewState).copy(passcode = primaryInput as String) }
                    }

                    is ClearPasscodeEvent -> {
                        // A clear and the screen's opening reset the input the same way.
                        primaryInput = ""
                        currentPin.clear()
                        updateState { (it as PasscodeViewState).copy(passcode = "") }
                    }

                    is ScreenOpenedEvent -> {
                        primaryInput = ""
                        currentPin.clear()
                        updateState { (it as PasscodeViewState).copy(passcode = "") }
                    }
                }
            }
        }
    }

    /**
     * Reads the email flow, so it can be called only in login mode. An invalid email sets
     * emailError only when the field is not empty, so an untouched form shows no error but still
     * returns the validator's result.
     */
    fun isEmailValid(): Boolean {
        val email = (primaryInput as MutableStateFlow<String>).value
        val valid = ((interactor as ValidatedFeatureToggleInteractor).validationManager as InputValidator)
            .validateEmail(email).isValid()
        if (!valid && email.isNotEmpty()) {
            updateState { (it as LoginViewState).copy(emailError = StringResource(R.string.common_email_is_invalid)) }
        }
        return valid
    }

    /** What the enter-email screen sends, as the login events (login mode). */
    fun onAction(action: ClaimRewardContinuation) {
        when (action) {
            is EmailChangedEvent -> LoginEvent.EmailChanged(action.email).emitEvent()
            is ReferralCodeChangedEvent -> LoginEvent.ReferralCodeChanged(action.code).emitEvent()
            ContinueClicked -> LoginEvent.ContinueClicked.emitEvent()
            ReferralExpandToggled -> LoginEvent.ReferralCodeExpandClicked.emitEvent()
            // Collapsing changes only the state and does not go through handleEvent.
            ReferralCollapseToggled -> updateState { (it as LoginViewState).copy(isReferralExpanded = false) }
        }
    }

    /** The keyboard's inset changed; once it is hidden (0), the entered email is checked (login mode). */
    fun onSystemInsetChanged(inset: Int) {
        if (inset == 0) {
            LoginEvent.ValidateEmailRequested.emitEvent()
        }
    }

    /** The session state the passcode setup started with (setup mode only). */
    val sessionState: SessionState?
        get() = secondaryInput as SessionState?

    /** The login form's email field (login mode only). */
    @Suppress("UNCHECKED_CAST")
    val email: MutableStateFlow<String>
        get() = primaryInput as MutableStateFlow<String>

    /**
     * Checks only the values passed in, not the presenter's state. A blank email fails, a blank
     * referral code passes, and a non-blank code must match referralCodePattern.
     */
    fun isFormValid(email: String, referralCode: String): Boolean {
        if (email.isBlank()) {
            return false
        }

        if (!referralCode.isBlank()) {

            val referralValidationStatus: ValidationStatus = when {
                referralCode.isBlank() -> ValidationStatus.EMPTY
                ValidationManager.referralCodePattern.matches(referralCode) -> ValidationStatus.VALID
                else -> ValidationStatus.INVALID
            }

            if (!referralValidationStatus.isValid()) {
                return false
            }
        }

        return true
    }
}

/*
 * Drives the password-creation screen: each input or checkbox event writes into its own
 * MutableStateFlow, and one collector per flow copies that value into PasswordCreateState. A
 * combined collector derives the Continue flag from the password, its repetition, the last
 * validation result and the three policy boxes. DataEvent must come first, because it sets the
 * lateinit scenario that is read on submission, decides which policies are shown, and starts
 * loading the agreements whose URLs and versions the link and submit events later use.
 */
package app.password

import com.jalronex.application.R

import com.jalronex.application.ui.base.events.BaseEvent
import app.binding.lambda.WithdrawStateReducer
import app.comparators.ConditionComparator
import app.dispatchers.AppDispatchers
import app.flow.emit.ConditionsUpdate
import app.mediator.PasswordValidationUseCase
import app.viewmodel5.BaseViewModel
import app.viewmodel5.emitEffect
import com.jalronex.domain.entities.data.consent.agreements.AgreementsData
import com.jalronex.domain.entities.data.validate.PasswordValidationData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class PasswordCreateViewModel(
    dispatchers: AppDispatchers,
    override val interactor: PasswordValidationUseCase
) : BaseViewModel(
    dispatchers = dispatchers,
    interactor = interactor,
    initState = PasswordCreateState()
) {

    /**
     * Filled in by AgreementsStateUpdater once agreements load; until then, link-click events emit
     * no effect.
     */
    var termsOfUseUrl: String? = null
    var privacyPolicyUrl: String? = null
    var custodyTermsUrl: String? = null
    var bestExecutionUrl: String? = null
    /**
     * Source of the policy versions sent with ConsentSubmission; while it is null, every version
     * sent is null.
     */
    var agreements: AgreementsData? = null
    /**
     * Read by AgreementsRequestEvent, so that event throws UninitializedPropertyAccessException if
     * it arrives before any DataEvent.
     */
    private lateinit var scenario: AuthStatus
    /**
     * Old password from DataEvent; a new password equal to it is refused on submission.
     */
    private var initialPassword: String? = null

    /**
     * As StateFlows, these skip a value equal to the current one, so sending the same input again
     * triggers no collector.
     */
    private val passwordInput = MutableStateFlow("")
    private val repeatPasswordInput = MutableStateFlow("")
    /**
     * Stays null until the first PasswordChangedEvent; focus events are ignored while it is null.
     */
    private val validationData = MutableStateFlow<PasswordValidationData?>(null)
    private val consentsChecked = MutableStateFlow(false)
    private val termsChecked = MutableStateFlow(false)
    private val custodyChecked = MutableStateFlow(false)
    private val executionChecked = MutableStateFlow(false)

    init {
        collectFlow(
            flow = passwordInput,
            onNextEvent = { password ->
                updateState { (it as PasswordCreateState).copy(password = password) }
            }
        )

        collectFlow(
            flow = repeatPasswordInput,
            onNextEvent = { pass ->
                updateState { (it as PasswordCreateState).copy(repeatPassword = pass) }
            }
        )

        collectFlow(
            flow = consentsChecked,
            onNextEvent = { v ->
                updateState { (it as PasswordCreateState).copy(isConsentsChecked = v) }
            }
        )

        collectFlow(
            flow = termsChecked,
            onNextEvent = { v ->
                updateState { (it as PasswordCreateState).copy(isTermsPolicyChecked = v) }
            }
        )

        collectFlow(
            flow = custodyChecked,
            onNextEvent = { v ->
                updateState { (it as PasswordCreateState).copy(isCustodyPolicyChecked = v) }
            }
        )

        collectFlow(
            flow = executionChecked,
            onNextEvent = { v ->
                updateState { (it as PasswordCreateState).copy(isExecutionPolicyChecked = v) }
            }
        )

        // Continue is enabled only for a valid, repeated password with all required policies accepted
        collectFlow(
            flow = combine(
                passwordInput,
                repeatPasswordInput,
                validationData,
                combine(termsChecked, custodyChecked, executionChecked) { t, c, e -> Triple(t, c, e)},
            ) { pass, repeat, valData, triple ->
                val (termsChecked, custodyChecked, executionChecked) = triple.let {
                    Triple(triple.first, triple.second, triple.third)
                }

                // For example, a valid result with password and repeat both "Abc12345" and all
                // three boxes checked gives true, while an empty repeat or one unchecked box gives
                // false. The result is also false while validationData is still null.
                // consentsChecked is not combined here, so that box never affects Continue.
                val ok  = valData?.isValid() == true &&
                        repeat.isNotEmpty() &&
                        pass == repeat &&
                        termsChecked && custodyChecked && executionChecked
                ok
            },
            onNextEvent = { ok ->
                updateState { (it as PasswordCreateState).copy(isContinueButtonEnabled = ok) }
            }
        )

        // Builds the condition checklist once at start, before any PasswordChangedEvent supplies a
        // password.
        showValidation(interactor.validatePassword(repeatPasswordInput.value))
    }

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                scenario = event.scenario
                initialPassword = event.oldPassword
                // Through ScenarioStateUpdater, CREATE shows the consent box and all three
                // policies, AUTH_FORGOT shows only the terms policy, and any other scenario shows
                // none of them.
                val consentVisible = event.scenario == AuthStatus.CREATE || event.scenario == AuthStatus.AUTH_FORGOT
                val privacyVisible = event.scenario == AuthStatus.CREATE
                val supportVisible = event.scenario == AuthStatus.CREATE

                if (event.scenario == AuthStatus.CREATE || event.scenario == AuthStatus.AUTH_FORGOT) {
                    // Agreements are loaded only in the scenarios that show the terms policy; the
                    // success handler stores them and their URLs on this view model.
                    val request = launchCoroutine(event) { interactor.consentMediator.getAgreements() }
                    request.enabled = false
                    request.launchWithSuccessHandler(AgreementsStateUpdater(this, 1))
                }

                // Policies that are not shown count as accepted
                if (!consentVisible) termsChecked.value = true
                if (!privacyVisible) custodyChecked.value = true
                if (!supportVisible) executionChecked.value = true

                // Sets the title and the visibility flags; the three booleans map by position to
                // terms, custody and execution visibility.
                updateState(
                    ScenarioStateUpdater(
                        event = event,
                        consentsVisible = consentVisible,
                        termsVisible = privacyVisible,
                        custodyVisible = supportVisible,
                        kind = 1
                    )
                )
            }
            is PasswordChangedEvent -> {
                passwordInput.value = event.password
                // Validates the new text at once, so that validationData and the checklist follow
                // the latest password.
                val validResult = interactor.validatePassword(passwordInput.value)
                validationData.value = validResult
                validationData.value?.let { showValidation(it) }
                updateState(WithdrawStateReducer(15))
            }
            is PasswordRepeatChangedEvent -> {
                repeatPasswordInput.value = event.password
                updateState(WithdrawStateReducer(13))
            }
            is PasswordFocusChangedEvent -> {
                // On focus loss the password is validated again, but pass still holds the result
                // from before that, so the check below tests the earlier result.
                val pass = validationData.value ?: return
                if (!event.hasFocus) {
                    validationData.value = interactor.validatePassword(passwordInput.value)
                    if (!pass.isValid()) updateState(WithdrawStateReducer(14))
                }
            }
            is ConsentCheckedChangeEvent -> {
                consentsChecked.value = event.checked
            }
            is TermsCheckedChangeEvent -> {
                termsChecked.value = event.checked
            }
            is PolicyLinkClickedEvent -> {
                // isTerms selects the terms URL and otherwise the privacy policy URL; when no URL
                // is loaded, nothing is emitted.
                val url = if (event.isTerms) termsOfUseUrl else privacyPolicyUrl
                url?.let { emitEffect(OpenUrlEffect(it)) }
            }
            is CustodyCheckedChangeEvent -> {
                custodyChecked.value = event.checked
            }
            is ExecutionCheckedChangeEvent -> {
                executionChecked.value = event.checked
            }
            is CustodyLinkClickedEvent -> {
                custodyTermsUrl?.let { emitEffect(OpenUrlEffect(it)) }
            }
            is BestExecutionLinkClickedEvent -> {
                bestExecutionUrl?.let { emitEffect(OpenUrlEffect(it)) }
            }
            is AgreementsRequestEvent -> {
                launchCoroutine(event) {
                    // The mismatch error takes precedence over the old-password error. For
                    // example, password "a1" with repeat "a2" gives the mismatch id, while
                    // matching fields that equal initialPassword give
                    // recovery_old_password_error_old.
                    val pass = passwordInput.value
                    val repeat = repeatPasswordInput.value
                    // A new password may neither differ from its repetition nor equal the old one
                    val repeatError = repeatPasswordError()
                        ?: if (initialPassword != null && passwordInput.value == initialPassword) {
                            R.string.recovery_old_password_error_old
                        } else null
                    // repeatError is handed to the state even when it is null, and this happens
                    // before the early return.
                    updateState(SettingsCopyLambda(1, repeatError))
                    // Returning null here stops the submission, so no consents are sent and no
                    // ConsentSubmission is emitted.
                    if (repeatError != null) return@launchCoroutine null

                    if (scenario == AuthStatus.CREATE) {
                        // Only CREATE sends consents; the checkbox value fills three of the four
                        // flags, and the second flag is always true.
                        val isNewsChecked = consentsChecked.value
                        interactor.consentMediator.sendConsents(
                            isNewsChecked,
                            true,
                            isNewsChecked,
                            isNewsChecked
                        )
                    }

                    val termsVersion = agreements?.termsOfUseVersion
                    val privacyVersion = agreements?.privacyPolicyVersion
                    // Terms and privacy versions are sent in every scenario once agreements are
                    // loaded, but custody and execution versions are sent only in CREATE.
                    val custodyVersion = if (scenario == AuthStatus.CREATE) agreements?.custodyTermsAndConditionsVersion else null
                    val executionVersion = if (scenario == AuthStatus.CREATE) agreements?.bestExecutionPolicyVersion else null

                    emitEffect(
                        ConsentSubmission(
                            pass,
                            repeat,
                            termsVersion,
                            privacyVersion,
                            custodyVersion,
                            executionVersion
                        )
                    )
                }.launch()
            }
            is BackPressedEvent -> {
                // Recomputes the repeat-password error through AgreementsStateUpdater kind 0.
                updateState(AgreementsStateUpdater(this, 0))
            }
        }
    }

    private fun showValidation(validation: PasswordValidationData) {
        // conditionList entries are destructured as (condition, met) pairs, sorted with
        // ConditionComparator(20), and turned into ConditionResult in (met, condition) order
        // before being handed to updateState.
        val result = validation.conditionList
            .sortedWith(ConditionComparator(20))
            .map { (condition, value) -> ConditionResult(value, condition) }
        updateState(ConditionsUpdate(16, result))
    }

    // Error only when both fields are filled in and differ
    fun repeatPasswordError(): Int? {
        // For example, "abc" against "" gives null because the repeat is empty, while "abc"
        // against "abd" gives the error id.
        val difference = passwordInput.value != repeatPasswordInput.value
        val password = passwordInput.value.isNotEmpty()
        val repeatPasswordInVal = repeatPasswordInput.value.isNotEmpty()
        return if (difference && password && repeatPasswordInVal) R.string.settings_security_dialog_biometric_field_password_validation else null
    }
}

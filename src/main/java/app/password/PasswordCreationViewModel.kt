/*
 * Drives a password create, edit or reset screen: the password, its repeat and four consent flags
 * live in state flows, and each one is collected into the view state as it changes. A combined
 * flow derives whether Continue is enabled. handleEvent sends UI events into those flows. A
 * DataEvent sets the scenario, loads the agreement documents and presets hidden consents. The
 * submit event checks the passwords, sends consents and emits a Result. The DataEvent must come
 * before the submit event, because the scenario is read there.
 */
package app.password

import app.mediator.PasswordValidationUseCase
import app.viewmodel5.BaseDecomposeViewModel
import com.jalronex.domain.entities.data.consent.agreements.AgreementsData
import com.jalronex.domain.entities.data.validate.PasswordValidationData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class PasswordCreationViewModel(
    dispatchers: AppDispatchers,
    private val interactor: PasswordValidationUseCase
) : BaseDecomposeViewModel<PasswordCreateViewState, SettingsMarker>(
    dispatchers,
    interactor,
    PasswordCreateState()
) {

    /**
     * Only a DataEvent assigns this. Reading it earlier, as a submit before any DataEvent would,
     * throws because it is lateinit.
     */
    private lateinit var scenario: Scenario
    private var agreements: AgreementsData? = null
    /**
     * Comes from the DataEvent. On submit, a new password equal to this one is rejected with the
     * old-password tip.
     */
    private var originalPassword: String? = null
    /**
     * These link targets stay null until getAgreements succeeds, so link taps before then send no
     * action.
     */
    private var termsUrl: String? = null
    private var privacyUrl: String? = null
    private var supportUrl: String? = null
    private var helpUrl: String? = null

    /**
     * A state flow skips a value equal to its current one, so setting the same text again does not
     * re-run its collectors.
     */
    private val password = MutableStateFlow("")
    private val passwordRepeat = MutableStateFlow("")
    /**
     * Stays null until the first PasswordChangedEvent, and while it is null the combined check
     * keeps Continue disabled.
     */
    private val validationData = MutableStateFlow<PasswordValidationData?>(null)
    private val privacyChecked = MutableStateFlow(false)
    private val termsChecked = MutableStateFlow(false)
    private val custodyChecked = MutableStateFlow(false)
    private val bestExecutionChecked = MutableStateFlow(false)

    init {
        // Both the password and repeat collectors recompute repeatError, because a change on
        // either side can create or clear a mismatch.
        password.collectLaunch { event ->
            updateState { copy(password = event, repeatError = repeatMismatchError()) }
        }
        passwordRepeat.collectLaunch { event ->
            updateState { copy(repeatPassword = event, repeatError = repeatMismatchError()) }
        }
        privacyChecked.collectLaunch { event ->
            updateState { copy(privacyPolicy = event) }
        }
        termsChecked.collectLaunch { event ->
            updateState { copy(termsOfUse = event) }
        }
        custodyChecked.collectLaunch { event ->
            updateState { copy(custodyTerms = event) }
        }
        bestExecutionChecked.collectLaunch { event ->
            updateState { copy(bestPrice = event) }
        }

        // The three consent flows are first merged into a Triple so that four inputs go into the
        // outer combine. privacyChecked is not part of it, so it never blocks Continue. For
        // example, "abc" and "abc" with a valid validation and all three flags true gives true,
        // but any false flag gives false.
        combine(
            password,
            passwordRepeat,
            validationData,
            combine<Boolean, Boolean, Boolean, Triple<Boolean, Boolean, Boolean>>(
                termsChecked, custodyChecked, bestExecutionChecked, ::Triple
            ),
        ) { pass, repeat, validation, consents ->
            validation?.isValid() == true && pass.isNotBlank() && repeat.isNotBlank() && pass == repeat &&
                    consents.first && consents.second && consents.third
        }.collectLaunch { event ->
            updateState { copy(isContinueEnabled = event) }
        }

        // At init the repeat value is "", so hints for an empty password are shown at once. The
        // result is not stored, so validationData stays null.
        interactor.validatePassword(passwordRepeat.value).also { publishConditions(it) }
    }

    override fun handleEvent(event: ConsentChangeEvent) {
        when (event) {
            is ConsentChangeEvent.DataEvent -> event.apply {
                this@PasswordCreationViewModel.scenario = this.scenario
                originalPassword = this.oldPassword

                // Consents show for CREATE and AUTH_FORGOT, while the terms and custody rows show
                // only for CREATE.
                val consentsVisible =
                    this.scenario == Scenario.CREATE || this.scenario == Scenario.AUTH_FORGOT
                val showTerms = this.scenario == Scenario.CREATE
                val showCustody = this.scenario == Scenario.CREATE

                // Agreement documents are only needed where consents are shown
                if (this.scenario == Scenario.CREATE || this.scenario == Scenario.AUTH_FORGOT) {
                    handleRequest { interactor.consentsRepository.getAgreements() }.apply {
                        enabled = false
                        onSuccess { data ->
                            agreements = data
                            termsUrl = data.termsOfUseUrl
                            privacyUrl = data.privacyPolicyUrl
                            supportUrl = data.custodyTermsAndConditionsUrl
                            helpUrl = data.bestExecutionPolicyUrl
                        }
                    }
                }

                // Hidden consents are preset to true so the combined check is not blocked by boxes
                // that are not shown. In EDIT all three become true; in AUTH_FORGOT termsChecked
                // stays false while the other two become true.
                if (!consentsVisible) termsChecked.value = true
                if (!showTerms) custodyChecked.value = true
                if (!showCustody) bestExecutionChecked.value = true

                updateState {
                    when (this@apply.scenario) {
                        Scenario.CREATE -> copy(
                            fragmentType = MessageResId(R.string.settings_title_password_create),
                            passwordButton = Description(string(R.string.settings_button_password_create)),
                            displayPrivacyPolicy = consentsVisible,
                            displayTermsOfUse = showTerms,
                            displayCustodyTerms = showCustody,
                            displayBestExecution = showCustody
                        )
                        Scenario.EDIT -> copy(
                            fragmentType = MessageResId(R.string.settings_title_password_edit),
                            passwordButton = Description(string(R.string.settings_button_password_edit))
                        )
                        Scenario.AUTH_FORGOT -> copy(
                            fragmentType = MessageResId(R.string.settings_title_password_forgot),
                            passwordButton = Description(string(R.string.settings_button_password_create)),
                            displayPrivacyPolicy = consentsVisible,
                            displayTermsOfUse = showTerms,
                            displayCustodyTerms = showCustody,
                            displayBestExecution = showCustody
                        )
                    }
                }
            }

            is ConsentChangeEvent.PasswordChangedEvent -> {
                // Validation runs on the password only and also refreshes the condition hints. The
                // flag is then forced to false until the combined flow next emits.
                password.value = event.password
                validationData.value = interactor.validatePassword(password.value)
                validationData.value?.let { publishConditions(it) }
                updateState { copy(isContinueEnabled = false) }
            }

            is ConsentChangeEvent.PasswordRepeatChangedEvent -> {
                // Repeat changes do not re-validate, because validation depends only on the first
                // field.
                passwordRepeat.value = event.password
                updateState { copy(isContinueEnabled = false) }
            }

            is ConsentChangeEvent.BalanceTypeAValue -> {
                val current = validationData.value
                // Re-validation happens only when the event's flag is false and a validation
                // already exists. Continue is disabled only if the fresh result is not valid.
                if (!event.a && current != null) {
                    validationData.value = interactor.validatePassword(password.value)
                    if (validationData.value?.isValid() != true) updateState { copy(isContinueEnabled = false) }
                }
            }

            is ConsentChangeEvent.ConsentCheckedChangeEvent -> {
                // This flag feeds the view state and the consents sent on submit, but not the
                // Continue check.
                privacyChecked.value = event.checked
            }

            is CardItem -> {
                termsChecked.value = event.a
            }

            is OfferHolder -> {
                // A true flag opens the terms URL and false opens the privacy URL, and nothing is
                // sent while that URL is null.
                val url = if (event.a) termsUrl else privacyUrl
                url?.let { sendAction(OpenUrl(it)) }
            }

            is BalanceRepository -> {
                custodyChecked.value = event.a
            }

            is BestExecutionToggleEvent -> {
                bestExecutionChecked.value = event.a
            }

            is ChallengesEvent -> {
                supportUrl?.let { sendAction(OpenUrl(it)) }
            }

            is ConfirmCoroutine -> {
                helpUrl?.let { sendAction(OpenUrl(it)) }
            }

            is AgreementsRequestEvent -> event.handleRequest {
                val currentPassword = password.value
                val currentRepeat = passwordRepeat.value

                // A mismatch wins over reuse of the old password. For example, "abc"/"abd" gives
                // the repeat tip, while "abc"/"abc" with an old password of "abc" gives the
                // old-password tip.
                val error = repeatMismatchError() ?: originalPassword?.takeIf {
                    password.value == it
                }?.let { R.string.settings_error_password_old_tip }

                updateState { copy(repeatError = error) }
                // Any error stops here, before consents are sent or a Result is emitted.
                if (error != null) return@handleRequest

                // Consents are sent only in CREATE. Terms are always reported as checked, and the
                // other three take the privacy flag.
                if (scenario == Scenario.CREATE) {
                    interactor.consentsRepository.sendConsents(
                        isPrivacyChecked = privacyChecked.value,
                        isTermsChecked = true,
                        isAdditionalChecked = privacyChecked.value,
                        isExternalChecked = privacyChecked.value
                    )
                }

                // The custody and best-execution versions become null outside CREATE, and all
                // versions are null if agreements never loaded.
                sendAction(
                    Result(
                        password = currentPassword,
                        passwordRepeat = currentRepeat,
                        termsOfUseVersion = agreements?.termsOfUseVersion,
                        privacyPolicyVersion = agreements?.privacyPolicyVersion,
                        custodyTermsAndConditionsVersion = agreements?.custodyTermsAndConditionsVersion
                            .takeIf { scenario == Scenario.CREATE },
                        bestExecutionPolicyVersion = agreements?.bestExecutionPolicyVersion
                            .takeIf { scenario == Scenario.CREATE }
                    )
                )
            }.launch()

            is BackEvent2 -> updateState {
                // This is true only when none of the four consent flags in the view state is set.
                copy(
                    isAgreeContinueEnabled = !(privacyPolicy || termsOfUse || custodyTerms || bestPrice),
                    isNeedToCheckAll = false
                )
            }
        }
    }

    /**
     * Hints are ordered by each pair's first value, and the pair is passed to ConditionResult in
     * swapped order, so (1, x) becomes ConditionResult(x, 1).
     */
    private fun publishConditions(data: PasswordValidationData) {
        val hints = data.conditionList
            .sortedBy { it.first }
            .map { ConditionResult(it.second, it.first) }

        updateState { copy(conditions = hints) }
    }

    /**
     * This yields null while either field is empty, so typing only the first field shows no
     * mismatch error.
     */
    private fun repeatMismatchError(): Int? = when {
        password.value != passwordRepeat.value &&
                password.value.isNotEmpty() && passwordRepeat.value.isNotEmpty() ->
            R.string.settings_error_password_repeat_tip
        else -> null
    }
}

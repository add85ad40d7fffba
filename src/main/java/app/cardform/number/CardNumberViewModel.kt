/*
 * Drives the card number input field: its styling is built once at construction, and the entered
 * digits are kept in sync with the shared card form state and checked against card scheme rules.
 * Each accepted edit goes through onValidInputChanged, which stores the text and clears or fetches
 * card metadata. The collectors started in init call validateInput again whenever the metadata or
 * the length-limit flag changes. validateInput may re-check the scheme choice, then validates the
 * number, and finalizeValidation folds any stored error into the result and the validity flag.
 */
package app.cardform.number

import app.card.result.Failure
import app.card.result.Success
import app.card.result.ValidationResult
import app.flow2.CardAction
import app.results.BottomSheetRenderingBuilder
import app.support.CardSchemes
import app.validation2.CardValidator
import app.viewmodel3.CardViewModelBase
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.model.CardScheme
import flow.builder.CardFormState
import flow.callback.ValueTransformer
import localisation.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import component.state.TextLabelState
import component.ComponentStyle
import component.style.ViewStyle
import mapper.Mapper
import transformation.CardNumberVisualTransformation

internal class CardNumberViewModel(
    styleMapper: Mapper,
    stateMapper: Mapper,
    labelStyleMapper: Mapper,
    labelStateMapper: Mapper,
    containerMapper: Mapper,
    private val cardValidator: CardValidator,
    private val paymentStateManager: CardFormState,
    cardNumberStyle: CardNumberStyle,
    private val resourceProvider: ResourceProvider,
    private val cardMetaDataRepository: CardMetaDataRepository,
    private val schemeChoiceUiVisibilityUseCase: ValueTransformer,
    tokens: DesignTokens?,
    onChangeInvocation: () -> Unit,
    private val callback: ((PaymentCallback) -> Unit)?,
    locale: Locale,
    cardTypeValidator: BottomSheetRenderingBuilder,
) : CardViewModelBase(
    styleMapper = styleMapper,
    stateMapper = stateMapper,
    resourceProvider = resourceProvider,
    paymentStateManager = paymentStateManager,
    onChangeInvocation = onChangeInvocation,
    style = cardNumberStyle.inputStyle,
) {

    private val cardTypeValidator: BottomSheetRenderingBuilder = cardTypeValidator
    private val schemesState = MutableStateFlow<List<CardScheme>>(emptyList())
    /**
     * Holds the current scheme's valid lengths as a set, so a length list of 16, 16, 19 becomes 16
     * and 19; it is refreshed by the cardScheme collector in init.
     */
    private val schemeLengthsState = MutableStateFlow<Set<Int>>(emptySet())
    val schemeLengthsFlow = schemeLengthsState.asStateFlow()

    private val cardNumberStyleState: MutableState<CardNumberComponentStyle>


    init {

        val errorStyle = cardNumberStyle.errorStyle
        // Each mapper result is cast to its expected type, so a mapper returning another type
        // throws ClassCastException here. The error border colour falls back to a fixed value when
        // tokens or their colour action are null.
        val initialState = CardNumberComponentStyle(
            labelStyle = labelStyleMapper.map(cardNumberStyle.labelStyle) as ComponentStyle,
            labelState = labelStateMapper.map(cardNumberStyle.labelStyle) as TextLabelState,
            pattern = cardNumberStyle.pattern,
            containerStyle = containerMapper.map(cardNumberStyle.containerStyle) as ViewStyle,
            errorBorderColor = Color(tokens?.colorTokens?.colorAction ?: 0xFF186AFF),
            errorContent = ErrorContent(
                errorLabelStyle = labelStyleMapper.map(errorStyle.labelStyle) as ComponentStyle,
                errorLabelState = labelStateMapper.map(errorStyle.labelStyle) as TextLabelState,
                errorHintStyle = labelStyleMapper.map(errorStyle.hintStyle) as ComponentStyle,
                errorHintState = labelStateMapper.map(errorStyle.hintStyle) as TextLabelState,
                errorIcon = errorStyle.icon,
                errorContainerColor = Color(errorStyle.containerColor)

            )
        )
        val cardNumberStyleState = mutableStateOf(initialState)
        this.cardNumberStyleState = cardNumberStyleState
        // Only the text field's visual transformation is swapped; every other field style is kept.
        // The transformation is given the card scheme state itself.
        val baseStyle = getFieldStyle()
        // The card number is formatted for the current scheme; layout direction 1 is right-to-left
        val updatedStyle = baseStyle.copy(
            textFieldStyle = baseStyle.textFieldStyle.copy(
                visualTransformation = CardNumberVisualTransformation(
                    paymentStateManager.cardScheme,
                    TextUtils.getLayoutDirectionFromLocale(locale) == 1
                )
            )
        )
        fieldStyleState.value = updatedStyle // Replace the initial style with the formatting one

        // New metadata and the length-limit flag both revalidate the text already in the field. An
        // outside change to the stored number is copied into the field, and each scheme change
        // republishes its lengths.
        viewModelScope.launch {
            paymentStateManager.cardMetadata.collect { validateInput(getInputState().field.text.value) }
        }
        viewModelScope.launch {
            paymentStateManager.cardNumber.collect { getInputState().field.text.value = it }
        }
        viewModelScope.launch {
            paymentStateManager.unknownSchemeLengthLimitReached.collect { validateInput(getInputState().field.text.value) }
        }
        viewModelScope.launch {
            paymentStateManager.cardScheme.collect { schemeLengthsState.value = it.lengths.toSet() }
        }
    }

    /**
     * The lookup check runs before cardNumber is updated, so cardNumber.value still holds the
     * previous text here. With no metadata yet, a lookup starts at exactly 8 digits. It also
     * starts at 8 or more digits when nothing was stored before, for example when 16 digits are
     * pasted into an empty field.
     */
    override fun onValidInputChanged(validInputText: String) {

        // Look up the card's metadata once enough digits are entered
        if ((validInputText.length >= 8 && paymentStateManager.cardMetadata.value == null) && paymentStateManager.cardNumber.value.isEmpty()
            || (validInputText.length == 8 && paymentStateManager.cardMetadata.value == null)) {
            viewModelScope.launch {
                val (result, retryState) = validateAsync {
                    cardMetaDataRepository.getCardMetadata(validInputText)
                }
                // Metadata is written only on success, and the cast assumes the repository returns
                // CardMetadata. The retry outcome still reaches the callback.
                result.getOrNull()?.let { paymentStateManager.cardMetadata.value = it as CardMetadata }
                callback?.invoke(retryState)
            }
        } else if (validInputText.length < 8) {
            paymentStateManager.cardMetadata.value = null
        }
        // Store the current text
        getInputState().field.text.value = validInputText
        paymentStateManager.cardNumber.value = validInputText
    }

    override fun isAcceptedCharacter(c: Char): Boolean {
        // Only digits are allowed in a card number
        return c.isDigit()
    }

    override fun validateInput(inputText: String): ValidationResult {
        val digitsOnlyText = inputText
        val isSchemeChoiceVisible = paymentStateManager.isSchemeChoiceVisible
        val schemeTrigger = paymentStateManager.cardScheme

        if (isSchemeChoiceVisible.value) {
            validateAndUpdateScheme(digitsOnlyText)
        }
        val isScheme = paymentStateManager.unknownSchemeLengthLimitReached.value

        // With fewer than 8 digits, a successful result sets the scheme and clears the stored
        // error. At 8 or more digits, it sets the scheme only while the selected scheme is UNKNOWN
        // and metadata has arrived.
        val result = validateCardNumber(digitsOnlyText, shouldValidate.value, isScheme)
        when (result) {
            is Success -> {

                if (digitsOnlyText.length < 8){
                    schemeTrigger.value = result.value as CardScheme
                    paymentStateManager.cardNumberError.value = ""
                }else if (paymentStateManager.selectedScheme.value == CardScheme.UNKNOWN && digitsOnlyText.length >= 8 && (paymentStateManager.cardMetadata.value != null)) {
                    schemeTrigger.value = result.value as CardScheme
                }

                // Success is expected to carry a CardScheme. Its lengths become the field's
                // allowed lengths, and callers receive Success(Unit) rather than the scheme.
                val schemeLengths = (result.value as CardScheme).lengths
                getInputState().field.allowedLengths.value = schemeLengths.toMutableList()

                return finalizeValidation(Success(Unit))
            }

            is Failure -> {
                paymentStateManager.isCardNumberValid.value = false
                return finalizeValidation(result)
            }
        }
    }

    // Runs the request and retries it once when it fails and the repository allows a retry.
    suspend fun validateAsync(
        request: suspend () -> Result<Any?>,
    ): Pair<Result<Any?>, PaymentCallback> {
        // At most two requests are made. If the first succeeds, or fails without a retry allowed,
        // the pair holds PaymentCallback(false, false). After a retry, it holds
        // PaymentCallback(true, true) if the second attempt also fails and canRetry is still true.
        // Otherwise it holds PaymentCallback(true, b1), where b1 is isRetryFailed of the first
        // callback.
        val repository = cardMetaDataRepository
        var result = request.invoke()
        var callback = PaymentCallback(false, false)
        if (result.isFailure && repository.canRetry()) {
            result = request.invoke()
            val b1 = callback.isRetryFailed
            callback = if (result.isFailure && repository.canRetry()) {
                PaymentCallback(true, true)
            }else{
                PaymentCallback(true, b1)
            }
        }
        return Pair(result, callback)
    }

    fun finalizeValidation(result: ValidationResult): ValidationResult {
        // A non-empty cardNumberError overrides the result: the field is marked invalid and a
        // Failure carrying that message is returned, even for a Success.
        return if (paymentStateManager.cardNumberError.value.isEmpty()) {
            paymentStateManager.isCardNumberValid.value = result is Success
            result
        } else {
            paymentStateManager.isCardNumberValid.value = false
            Failure(CardAction("ValidationError:1005", paymentStateManager.cardNumberError.value))
        }
    }

    fun validateCardNumber(
        cardNumber: String,
        isLuhnCheckRequired: Boolean,
        isSchemeLengthReached: Boolean,
    ): ValidationResult {
        // Either flag selects the full validator, which receives the metadata's scheme names as
        // strings. With neither flag, only the number validator runs, using names converted by
        // CardSchemes.fromName. Without metadata, both paths pass null schemes.
        return if (isLuhnCheckRequired || isSchemeLengthReached) {
            cardValidator.validate(
                number = cardNumber,
                scheme = paymentStateManager.cardMetadata.value?.scheme,
                schemeLocal = paymentStateManager.cardMetadata.value?.schemeLocal
            )
        } else {
            cardValidator.cardNumberValidator.validate(
                CardNumberValidationInput(
                    number = cardNumber,
                    isCardNumberValidated = true,
                    cardScheme = paymentStateManager.cardMetadata.value?.scheme?.let { CardSchemes.fromName(it) },
                    cardSchemeLocal = paymentStateManager.cardMetadata.value?.schemeLocal
                        ?.let { CardSchemes.fromName(it) }
                )
            )
        }
    }

    /**
     * The scheme choice is hidden whatever the outcome. isSchemeValid records the result, and only
     * a failure also marks the field invalid through updateValidity.
     */
    fun validateAndUpdateScheme(newText: String) {
        val (currentScheme, validationTriggered, previousScheme) = Triple(
            paymentStateManager.cardMetadata.value?.scheme,
            paymentStateManager.isSchemeValid,
            paymentStateManager.cardMetadata.value?.schemeLocal
        )

        val digitsOnlyText = newText

        cardValidator.validate(
            number = digitsOnlyText,
            scheme = currentScheme,
            schemeLocal = previousScheme
        ).let { schemeResult ->
            when (schemeResult) {
                is Success -> {
                    validationTriggered.value = true
                    hideSchemeChoice()
                }

                is Failure -> {

                    validationTriggered.value = false
                    hideSchemeChoice()
                    updateValidity(false)
                }

            }
        }
    }

    fun hideSchemeChoice() {

        // Writes only while the choice is visible, so calling it when already hidden changes
        // nothing.
        if (paymentStateManager.isSchemeChoiceVisible.value) {
            paymentStateManager.isSchemeChoiceVisible.value = false
        }
    }


    fun getCardNumberStyle(): CardNumberComponentStyle {
        return cardNumberStyleState.value
    }
}

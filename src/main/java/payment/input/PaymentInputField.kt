/*
 * Payment form field that accepts any non-blank text and removes digits and line breaks from what
 * is typed. Validation writes the outcome to the shared state's isInputValid flow, onValidInput
 * stores accepted text in enteredText, and onInvalidInput marks the field invalid.
 */
package payment.input

import app.card.result.Failure
import app.card.result.Success
import app.card.result.ValidationResult
import app.viewmodel3.NavigateBackAction
import errors.InputError
import flow.builder.CardFormState
import kotlinx.coroutines.flow.update
import localisation.ResourceProvider
import mapping.Mapper
import style.InputField

class PaymentInputField internal constructor(
    styleMapper: Mapper,
    stateMapper: Mapper,
    resourceProvider: ResourceProvider,
    paymentStateManager: CardFormState,
    onChangeInvocation: () -> Unit,
    inputStyle: InputField
) : NavigateBackAction(styleMapper, stateMapper, resourceProvider, paymentStateManager, onChangeInvocation, inputStyle) {

    private val paymentStateManager = paymentStateManager
    private val resourceProvider: ResourceProvider = resourceProvider

    init {
        // Because this runs during construction, every new field starts enabled.
        setup()
    }

    private fun setup() {
        enabledState.value = true
    }

    override fun validate(inputText: String): ValidationResult {
        return when {
            // Whitespace-only text counts as blank, so "  " fails while "a" passes.
            inputText.isNotBlank() -> {
                paymentStateManager.isInputValid.update { true }
                Success(Unit)
            }
            else -> {
                // The flag is cleared before the failure is returned, so the state reflects it
                // even if the caller ignores the result.
                paymentStateManager.isInputValid.update { false }

                // The failure carries a fixed error code and a message looked up through the
                // resource provider.
                Failure(
                    InputError(
                        errorCode = "ValidationError:1000",
                        userDescription = resourceProvider.getString(2131886671)
                    )
                )
            }
        }
    }

    override fun isNotDigit(c: Char): Boolean {
        return !Character.isDigit(c)
    }

    override fun onValidInput(validInputText: String) {
        paymentStateManager.enteredText.update { validInputText }
    }

    override fun onInvalidInput(error: InputError) {
        updateValidity(false)
    }

    // Trims line breaks at both ends, turns inner runs of line breaks into a space and drops digits.
    override fun sanitizeInput(input: String): String {
        val sanitizedInput = StringBuilder()
        // For example, "\n12 ab\r\ncd\n" is trimmed to "12 ab\r\ncd", joined to "12 ab cd" and
        // then becomes " ab cd".
        input.trimStart('\r', '\n').trimEnd('\r', '\n').replace(NEWLINES, " ").forEach { c ->
            if (!c.isDigit()) {
                sanitizedInput.append(c)
            }
        }
        return sanitizedInput.toString()
    }

    private companion object {
        /**
         * This matches runs of CR or LF, so a CRLF pair becomes one space.
         */
        private val NEWLINES = "[\r\n]+".toRegex()
    }
}

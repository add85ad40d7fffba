/*
 * Drives an expiry-date input field. It accepts only digits and sets the field's max length to 3
 * or 4 based on the entered text. It validates the text as a month and year against the
 * validator's calendar and copies validity and accepted text into the shared form state. The
 * isValid flag is written by onError, by validateDate and through the stored text in onValidInput.
 */
package app.card.input

import app.support2.isCompleteMonth
import app.support2.isCompleteYear
import app.support2.substringFrom
import app.validation2.CardValidator
import app.validation2.ExpiryDateValidationRequest
import app.validation2.ExpiryDateValidator
import app.viewmodel3.InputViewModel
import app.card.result.Failure
import app.card.result.Success
import app.card.result.ValidationResult
import validation.ValidationException
import flow.builder.CardFormState
import localisation.ResourceProvider
import model.InputField
import mapping.Mapper
import app.text.StringFormatter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar

internal class CardInputViewModel(
    styleMapper: Mapper,
    stateMapper: Mapper,
    private val cardValidator: CardValidator,
    private val paymentStateManager: CardFormState,
    inputStyle: InputField,
    private val resourceProvider: ResourceProvider,
    onChangeInvocation: () -> Unit
) : InputViewModel(
    styleMapper,
    stateMapper,
    resourceProvider,
    paymentStateManager,
    onChangeInvocation,
    inputStyle
) {

    init {
        // Runs for the view model's lifetime; collectLatest drops an unfinished style update when
        // a newer appearance arrives.
        viewModelScope.launch {
            paymentStateManager.merchantConfig.appearance
                .collectLatest { updateInputStyle(it.template.card.expiryDate) }
        }
    }

    override fun isAllowedChar(character: Char) = character.isDigit()

    override fun onError(error: ValidationException) {
        paymentStateManager.isValid.update { false }
        // validateDate throws this code for a date before the current month, so that case shows a
        // message instead of resetting the length.
        if (error.code == "ValidationError:1002") {
            showError(resourceProvider.getString(2131886631))
        } else {
            val currentInput = state.input.text.value
            // Same 3-or-4 length rule as onValidInput, recomputed from the text already stored
            // rather than the rejected input.
            state.input.maxLength.value =
                if (currentInput.isCompleteMonth() || currentInput.isCompleteYear()) 3
                else 4
            notifyChange(false)
        }
    }

    override fun onValidInput(validInputText: String) {
        state.input.maxLength.value =
            if (validInputText.isCompleteMonth() || validInputText.isCompleteYear()) 3
            else 4
        state.input.text.value = validInputText
        paymentStateManager.expiryDate.update(state.input.text.value)
    }

    override fun validateDate(inputText: String): ValidationResult {
        // In the first branch the month is "0" joined with the first character and the rest is the
        // year. Otherwise the first two characters form the month, so 1225 gives month 12 and a
        // year taken from index 2 on.
        val (month, year) = if (inputText.isCompleteMonth() || inputText.isCompleteYear()) {
            StringFormatter.concat("0", inputText.take(1)) to substringFrom(1, inputText)
        } else {
            inputText.take(2) to substringFrom(2, inputText)
        }
        val expiryDateValidator = cardValidator.expiryDateValidator
        val request = ExpiryDateValidationRequest(month, year)
        val calendar = expiryDateValidator.calendar
        val result: ValidationResult = try {
            val monthNumber = request.month.toIntOrNull()
            if (monthNumber == null || !ExpiryDateValidator.validMonths.contains(monthNumber)) {
                throw expiryDateValidator.invalidMonthError.value
            }
            val yearNumber = expiryDateValidator.parseYear(request.year)
            val currentYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so adding 1 puts it on the same 1-to-12 scale as the
            // entered month.
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            // Dates before the current month are expired
            if (yearNumber < currentYear || yearNumber == currentYear && monthNumber < currentMonth) {
                throw ValidationException(
                    "ValidationError:1002",
                    expiryDateValidator.resourceProvider.getString(2131886631)
                )
            }
            Success(Unit)
        } catch (e: ValidationException) {
            Failure(e)
        }
        // Valid only when the date passes and the stored text has reached the current max length,
        // so a correct but unfinished entry stays invalid.
        paymentStateManager.isValid.update {
            result is Success && state.input.text.value.length == state.input.maxLength.value
        }
        return result
    }
}

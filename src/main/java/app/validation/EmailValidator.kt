/*
 * Validates an optional e-mail field. Blank input or a well-formed address gives Success, and
 * anything else gives an invalid-format error.
 */
package app.validation

import com.garvatro.address.model.validation.FieldValidationRequest
import com.garvatro.address.model.validation.OperationsError
import com.garvatro.address.model.validation.contract.FieldValidator
import app.card.result.Failure
import app.card.result.Success
import app.card.result.ValidationResult
import app.email.EmailFormat
import localisation.ResourceProvider

class EmailValidator(localisedResProvider: ResourceProvider) : FieldValidator(localisedResProvider) {

    override fun validate(request: FieldValidationRequest): ValidationResult {
        // An empty value passes; only a filled-in value has to be a valid e-mail address.
        return when {
            // isBlank also counts whitespace-only input as empty, so a value of only spaces passes
            // without a format check.
            request.inputValue.isBlank() -> Success(Unit)
            !EmailFormat.isEmailAddressValid(request.inputValue) -> {
                // The error is built with the base validator's resource provider, so its message
                // can be localised.
                Failure(
                    OperationsError.InvalidFormatEmailError(
                        resourceProvider
                    )
                )
            }

            else -> Success(
                Unit
            )
        }
    }
}

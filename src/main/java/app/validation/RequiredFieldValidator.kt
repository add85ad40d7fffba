/*
 * Rejects a blank value for a field that is not marked optional, and lets every other input pass.
 */
package app.validation

import com.garvatro.address.model.validation.FieldValidationRequest
import com.garvatro.address.model.validation.OperationsError
import com.garvatro.address.model.validation.contract.FieldValidator
import app.card.result.Failure
import app.card.result.Success
import app.card.result.ValidationResult
import localisation.ResourceProvider

class RequiredFieldValidator(localisedResProvider: ResourceProvider) :
    FieldValidator(localisedResProvider) {

    override fun validate(request: FieldValidationRequest): ValidationResult {
        return when {
            // Whitespace-only input counts as blank, so spaces alone fail a required field. A
            // blank optional field always passes, and content is never checked here.
            request.inputValue.isBlank() && !request.isOptional -> Failure(
                OperationsError.RequiredFieldError(
                    resourceProvider
                )
            )

            else -> Success(
                Unit
            )
        }
    }
}

package forms

import app.card.result.Failure
import app.card.result.Success
import app.card.result.ValidationResult
import card.cvv.CvvLengths
import com.garvatro.components.R
import cvv.CvvValidationRequest
import localisation.ResourceProvider
import validation.ValidationException

/**
 * Checks a card's security code against its scheme: digits only, in a length the scheme uses. A
 * scheme that needs no code (Maestro) also takes an empty one.
 */
class FieldValidator(private val resourceProvider: ResourceProvider) {

    fun validate(request: CvvValidationRequest): ValidationResult {
        val cvv = request.cvv
        val scheme = request.cardScheme
        return when {
            cvv.isEmpty() && !scheme.cvvRequired -> Success(Unit)
            cvv.all { it in '0'..'9' } && cvv.length in CvvLengths(scheme.cvvLength).lengths -> Success(Unit)
            else -> Failure(ValidationException(INVALID_CVV, resourceProvider.getString(R.string.com_garvatro_security_code_invalid)))
        }
    }

    private companion object {
        const val INVALID_CVV = "ValidationError:1004"
    }
}

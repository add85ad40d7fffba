/*
 * Each subclass fixes a ValidationError code and reads its localised message from the given
 * ResourceProvider when it is built.
 */
package com.garvatro.address.model.validation

import com.garvatro.components.R
import localisation.ResourceProvider
import validation.ValidationException

/** Why an address form field is refused, in the payer's language. */
sealed class OperationsError(code: String, message: String) : ValidationException(code, message) {

    /**
     * The message is read once, when the error is built, so a later language change does not alter
     * it.
     */
    class RequiredFieldError(resourceProvider: ResourceProvider) :
        OperationsError("ValidationError:1000", resourceProvider.getString(R.string.com_garvatro_form_required))

    class InvalidFormatEmailError(resourceProvider: ResourceProvider) :
        OperationsError("ValidationError:1006", resourceProvider.getString(R.string.com_garvatro_email_invalid))
}

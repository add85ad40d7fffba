package com.garvatro.address.model.validation.contract

import app.card.result.ValidationResult
import com.garvatro.address.model.validation.FieldValidationRequest
import localisation.ResourceProvider

/** A rule of the address form; its errors are worded through [resourceProvider]. */
abstract class FieldValidator(val resourceProvider: ResourceProvider) {

    abstract fun validate(request: FieldValidationRequest): ValidationResult
}

package com.garvatro.address.model.validation

/** One address form field to check: what was typed, and whether the field may stay empty. */
data class FieldValidationRequest(
    val inputValue: String,
    val isOptional: Boolean,
)

package com.jalronex.domain.enums.validation

/**
 * Exactly one of isEmpty, isInvalid and isValid is true for each value.
 */
enum class ValidationStatus {
    EMPTY,
    INVALID,
    VALID,
    ;

    val isEmpty get() =
        this == EMPTY

    val isInvalid get() =
        this == INVALID

    val isValid get() =
        this == VALID

    /** isValid in the call form that the view models use. */
    @JvmName("checkValid")
    fun isValid() = isValid
}

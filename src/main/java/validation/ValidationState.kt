package validation

/**
 * A field's validation: whether its value passed the rules and, for a value that must be
 * confirmed, whether it was.
 */
data class ValidationState(
    val value: String?,
    val isValid: Boolean,
    val isConfirmed: Boolean,
)

package app.card.result

/** The outcome of validating a card form field: [Success] with the value, or [Failure] with why not. */
sealed class ValidationResult

/*
 * Wraps the value of a passing validation as a ValidationResult.
 */
package app.card.result

class Success(val value: Any) : ValidationResult()

/*
 * Wraps the exception of a failed validation as a ValidationResult.
 */
package app.card.result

import app.authentication.error.AuthenticationException

class Failure(val error: AuthenticationException) : ValidationResult()

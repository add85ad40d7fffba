/*
 * Carries an expiry month and year as unparsed strings.
 */
package app.validation2

data class ExpiryDateValidationRequest(
    val month: String,
    val year: String
)

/*
 * Maximum-case error whose string is handed unchanged to BaseError.
 */
package app.events6

import app.errors.BaseError

data class MaxError(val error: String) : BaseError(error)

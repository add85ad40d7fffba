/*
 * Described result that carries a description and a Long value that may be null.
 */
package app.error3

import app.errors.DescribedResult

class NullableLongDescription(
    description: String,
    val value: Long?,
) : DescribedResult(description)

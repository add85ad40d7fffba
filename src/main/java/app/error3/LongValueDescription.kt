/*
 * Described result that carries a description and a non-null Long value.
 */
package app.error3

import app.errors.DescribedResult

class LongValueDescription(
    description: String,
    val value: Long,
) : DescribedResult(description)

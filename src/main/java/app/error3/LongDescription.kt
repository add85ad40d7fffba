/*
 * Result type that pairs a description with a non-null Long value.
 */
package app.error3

import app.errors.DescribedResult

class LongDescription(
    description: String,
    val value: Long,
) : DescribedResult(description)

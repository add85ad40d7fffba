/*
 * Builds a TaggedHolder from the given error response adapter and keeps the ApiClient as a public
 * repository property.
 */
package app.payment.errors

import app.adapter.ErrorResponseAdapter2
import app.holder.TaggedHolder
import app.repository.ApiClient

class PaymentErrorHandler(
    errorResponseAdapter: ErrorResponseAdapter2,
    val repository: ApiClient
) : TaggedHolder(errorResponseAdapter)

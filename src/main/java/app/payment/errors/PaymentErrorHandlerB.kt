/*
 * Has the same shape as PaymentErrorHandler: the adapter goes to the TaggedHolder constructor, and
 * the ApiClient stays public as repository.
 */
package app.payment.errors

import app.adapter.ErrorResponseAdapter2
import app.holder.TaggedHolder
import app.repository.ApiClient

class PaymentErrorHandlerB(
    errorResponseAdapter: ErrorResponseAdapter2,
    val repository: ApiClient
) : TaggedHolder(errorResponseAdapter)

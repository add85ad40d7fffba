package com.ixrevan.sns.internal.core.domain.base

import com.ixrevan.sns.internal.features.data.model.common.Result
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import kotlinx.coroutines.CancellationException

/**
 * Turns a use case's exception into its failed result; a cancellation is not a failure and goes on.
 */
object UseCaseErrorHandler {

    @JvmStatic
    fun handle(repository: CommonRepository, e: Exception): Result<Nothing> {
        if (e is CancellationException) throw e
        return Result.Failure(e)
    }
}

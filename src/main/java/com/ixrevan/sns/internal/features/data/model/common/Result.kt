package com.ixrevan.sns.internal.features.data.model.common

/**
 * The outcome of a use case: a value or the exception that stopped it.
 */
sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>()

    data class Failure(val value: Exception) : Result<Nothing>()

    val isSuccess: Boolean get() = this is Success

    val isFailure: Boolean get() = this is Failure
}

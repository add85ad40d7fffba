package com.ixrevan.sns.internal.features.data.repository.dynamic

/**
 * What a DataKeeper holds: nothing yet, loaded data, or a failed fetch that keeps the data it had
 * before.
 */
internal sealed class BackEvent3<T> {

    class Loading<T> : BackEvent3<T>()

    data class Loaded<T>(val data: T) : BackEvent3<T>()

    data class Failed<T>(val data: T?, val error: Throwable) : BackEvent3<T>()

    val isLoaded: Boolean get() = this is Loaded

    fun getOrNull(): T? = when (this) {
        is Loading -> null
        is Loaded -> data
        is Failed -> data
    }

    fun getOrThrow(): T = when (this) {
        is Loading -> throw IllegalStateException("Data is not loaded")
        is Loaded -> data
        is Failed -> throw error
    }

    companion object {

        fun <T> loaded(data: T): BackEvent3<T> = Loaded(data)

        fun <T> failed(data: T?, error: Throwable): BackEvent3<T> = Failed(data, error)
    }
}

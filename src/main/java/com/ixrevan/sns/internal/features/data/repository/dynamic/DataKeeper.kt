/*
 * Caches one value of type T in a state flow and refreshes it with a suspending fetcher run on the
 * given dispatcher in the given scope. Readers either return the cached state or call refresh,
 * which under a mutex starts at most one update job; they then wait for that job and read the
 * resulting state. setData and clear write the state directly, outside the mutex.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Handles data refresh
 */
internal class DataKeeper<T>(
    private val scope: CoroutineScope,
    private val dataSource: CoroutineDispatcher,
    private val fetcher: suspend (args: Any?, data: T?) -> T,
    private val name: String
) {

    private val mutex = Mutex()
    private val state = MutableStateFlow<BackEvent3<T>>(BackEvent3.Loading())
    private val readOnlyState: StateFlow<BackEvent3<T>> = state
    private var updateJob: Job? = null

    suspend fun dataAsResult(forceLoad: Boolean, args: Any? = null): BackEvent3<T> {
        if (!forceLoad) {
            val value = state.value
            if (value.isLoaded) {
                return value
            }
        }
        Logger.debug(name, "DataKeeper $name getAsResult, need to refresh, force=$forceLoad")
        refresh(args)
        // After the join, first() on a StateFlow returns its current value at once, which is the
        // state the update left behind.
        return state.first()
    }

    val readOnly: StateFlow<BackEvent3<T>> get() = readOnlyState

    suspend fun dataOrThrow(forceLoad: Boolean, args: Any? = null): T {
        if (!forceLoad) {
            val data = state.value.getOrNull()
            if (data != null) {
                return data
            }
        }
        Logger.debug(name, "DataKeeper $name getOrThrow, need to refresh, force=$forceLoad")
        refresh(args)
        return state.first().getOrThrow()
    }

    suspend fun refresh(args: Any? = null) {
        mutex.withLock {
            val job = updateJob
            // An unfinished job means an update is already running, so this caller launches
            // nothing and only joins that job below.
            if (job?.isActive == true || job?.isCompleted == false) {
                Logger.debug(name, "DataKeeper $name refresh: waiting for existing update job to finish")
                return@withLock
            }
            Logger.debug(name, "DataKeeper $name Updating ...")
            updateJob = launchUpdate(args)
        }
        // The join happens after the lock is released, so concurrent callers can all wait on the
        // same job without blocking each other on the mutex.
        updateJob?.join()
    }

    fun setData(data: T) {
        Logger.debug(name, "DataKeeper $name Update")
        state.value = BackEvent3.loaded(data)
    }

    fun launchUpdate(args: Any?): Job = scope.launch(dataSource) {
        // The previous data is read before fetching, so it is both handed to fetcher and kept in
        // the failed state if the fetch throws.
        val data = state.value.getOrNull()
        try {
            state.value = BackEvent3.loaded(fetcher(args, data))
            Logger.debug(name, "DataKeeper $name Updated")
        } catch (e: Throwable) {
            // The error is stored in state rather than rethrown, so refresh returns normally and
            // callers read the failure from state.
            Logger.error(name, "DataKeeper $name Updating failed: ${e.message}")
            state.value = BackEvent3.failed(data, e)
        }
    }

    suspend fun refreshIfEmpty() {
        if (!state.value.isLoaded) {
            Logger.debug(name, "DataKeeper $name refreshIfEmpty, refreshing")
            refresh()
        } else {
            Logger.debug(name, "DataKeeper $name refreshIfEmpty, no need to refresh")
        }
    }

    fun clear() {
        Logger.debug(name, "DataKeeper $name Cleared")
        state.value = BackEvent3.Loading()
    }
}

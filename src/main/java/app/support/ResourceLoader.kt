/*
 * Adapters around a repository loader: wrapping a ResourceState in an active StateHolder, reading
 * the loader's active state as a MessagingState, and fetching through a Loader so the outcome
 * holds the resource data or a wrapped error.
 */
package app.support

import android.content.Context
import content.ResourceState
import holder.StateHolder
import messaging.internal.MessagingState
import options.FetchOptions
import viewmodel.RepositoryLoader
import resource.Loader
import viewmodel.Outcome
import resource.Resource
import setup.ErrorWrapper

@Suppress("UNUSED_PARAMETER")
abstract class ResourceLoader(key: String, label: String, value: String)

/**
 * Wraps this state in a [StateHolder] that is marked active and updated right away.
 */
fun ResourceState.asResourceLoaderState(flags: Int = 0): StateHolder =
    StateHolder(this, false, flags).apply {
        /**
         * This is set before update(), so the first update already sees the holder as active.
         */
        isActive = true
        update()
    }

fun Resource.Companion.getCurrentSheetState(): MessagingState? {
    val state = RepositoryLoader.current().activeState
    // Safe cast: any other state, or none, gives null.
    return state as? MessagingState
}

suspend fun fetchWithContext(
    context: Context,
    loader: Loader
): Outcome =
    Resource.fetchWithContextSuspend(context, loader, FetchOptions())

suspend fun RepositoryLoader.fetchWithContextSuspend(
    context: Context,
    loader: Loader,
    options: FetchOptions
): Outcome =
    when (val outcome: Outcome =
        fetch(context, loader.source, options, true)) {
        is Outcome.Failure -> Outcome.Failure(ErrorWrapper(outcome.error as Throwable))
        is Outcome.Success -> Outcome.Success((outcome.value as Resource).data)
    }

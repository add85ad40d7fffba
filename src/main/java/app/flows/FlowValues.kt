package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The flow's first value (suspends until it emits); the use cases' name for [first]. */
suspend fun <T> Flow<T>.firstValue(): T = first()

package app.support2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest values of [first] and [second] as a pair, each time either emits (once both have). */
fun <A, B> combineFlows(first: Flow<A>, second: Flow<B>): Flow<Pair<A, B>> =
    combine(first, second) { a, b -> a to b }

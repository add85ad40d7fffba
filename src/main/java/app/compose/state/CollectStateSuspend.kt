/*
 * Watches the LazyListState through a snapshot flow of a StateSnapshotReader and collects each
 * emission with a ValueCollector built around onChange.
 */
package app.compose.state

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectStateSuspend(
    state: androidx.compose.foundation.lazy.LazyListState,
    onChange: (Any?) -> Unit
) {
    snapshotFlow(StateSnapshotReader(state, 1)).collect(ValueCollector(0, onChange))
}

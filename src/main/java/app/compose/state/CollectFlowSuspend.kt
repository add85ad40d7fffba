/*
 * Observes state through a snapshot flow of a StateSnapshotReader, passes it through Fq.m and
 * Fq.z_2.o, and hands each item to a ThresholdEmitter built from threshold and onValue.
 */
package app.compose.state

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectFlowSuspend(
    state: m0.A_2,
    onValue: (Float) -> Unit,
    threshold: Float
) {
    Fq.z_2.o(Fq.m(3, snapshotFlow(StateSnapshotReader(state, 0)))).collect(ThresholdEmitter(threshold, onValue))
}

/*
 * Collects source.flow with a ListCollector given a fresh list, the output state and index 0.
 */
package app.flow.collect

import androidx.compose.runtime.MutableState


class FlowCollectorIndexZero(
    private val source: ClaimRewardContinuation,
    private val output: MutableState<Any?>
) {

    suspend operator fun invoke() {

        val list = ArrayList<Any?>()

        source.flow.collect(ListCollector(list, output, 0))

    }

}

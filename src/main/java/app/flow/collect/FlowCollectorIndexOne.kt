/*
 * Collects source.flow with a ListCollector given a fresh list, the output state and index 1.
 */
package app.flow.collect

import androidx.compose.runtime.MutableState


class FlowCollectorIndexOne(
    private val source: ClaimRewardContinuation,
    private val output: MutableState<Any?>
) {

    suspend operator fun invoke() {

        val list = ArrayList<Any?>()

        source.flow.collect(ListCollector(list, output, 1))

    }

}

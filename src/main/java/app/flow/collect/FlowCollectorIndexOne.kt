package app.flow.collect

import M0.f0_2

class FlowCollectorIndexOne(
    private val source: ClaimRewardContinuation,
    private val output: f0_2
) {

    suspend operator fun invoke() {

        val list = ArrayList<Any?>()

        // Passes index 1 with a fresh list per call; otherwise matches FlowCollectorIndexZero.
        source.flow.collect(ListCollector(list, output, 1))

    }

}

package app.flow.collect

import M0.f0_2

class FlowCollectorIndexZero(
    private val source: ClaimRewardContinuation,
    private val output: f0_2
) {

    suspend operator fun invoke() {

        val list = ArrayList<Any?>()

        // Passes index 0; FlowCollectorIndexOne differs only by passing 1.
        source.flow.collect(ListCollector(list, output, 0))

    }

}

/*
 * Counts each event passed to onEvent and reports shouldFlush once the count reaches the limit,
 * until reset zeroes it.
 */
package analytics.flush

import analytics.Analytics

/**
 * Flush on reaching maxEvents.
 */
class CountFlushPolicy(maxEvents: Int) : FlushPolicy {
    private var eventCount: Int = 0
    private var maxEvents: Int = 20
    init {
        // A limit below 1, such as 0, falls back to 20.
        this.maxEvents = if (maxEvents < 1) 20 else maxEvents
    }


    override fun onEvent(event: com.segment.analytics.kotlin.core.a_2) {
        ++eventCount
    }

    override fun setup(analytics: Analytics) {}

    override fun shouldFlush(): Boolean {
        return eventCount >= maxEvents
    }

    override fun reset() {
        eventCount = 0
    }

    override fun stop() {}
}

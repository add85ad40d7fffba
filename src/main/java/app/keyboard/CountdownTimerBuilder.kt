package app.keyboard

/**
 * The parts of a countdown that PeriodicRefresher runs: its end time, the refresh interval, and
 * the callbacks at the start (api), on each tick (repository) and at the end (store), which the
 * view models set under their listener names.
 */
class CountdownTimerBuilder {
    @JvmField
    var endTime: Long = 0L

    /** One refresh a second. */
    @JvmField
    var intervalMillis: Long = 1000L

    @JvmField
    var api: Any? = null

    @JvmField
    var repository: Any? = null

    @JvmField
    var store: Any? = null

    var onTickStartListener: Any?
        get() = api
        set(value) { api = value }

    var onTickListener: Any?
        get() = repository
        set(value) { repository = value }

    var onTickEndListener: Any?
        get() = store
        set(value) { store = value }
}

package tracing

/**
 * Records timed messages under a name; app.optional.ServiceAdapter is the recorder that keeps
 * nothing (no name, start and record do nothing).
 */
interface EventRecorder {
    fun start()
    fun name(): String?
    fun record(time: Long, message: String)
}

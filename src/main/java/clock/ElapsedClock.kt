package clock

/** A clock read as time since boot (app.optional.ServiceAdapter gives SystemClock.elapsedRealtime). */
interface ElapsedClock {
    fun elapsedRealtime(): Long
}

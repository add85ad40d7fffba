/*
 * The two constructors pick kind 1 or 0 and reuse payload and context for different types. Kind-1
 * tasks share state through the static Wa.c_2.g: each reads its c as the previous time and may
 * replace the object. Each kind-1 run ends by writing ts into c and calling t().
 */
package app.rates

import android.content.Context

import app.util2.G0

/**
 * Runnable with two jobs selected by [kind]: 1 updates the tracked session for an activity,
 * 0 dispatches event 26 with the stored output and time.
 */
class SessionTask : Runnable {
    final val kind: Int
    final val time: Long
    final val payload: Any
    final val context: Any

    constructor(time: Long, op: String, ctx: Context) {
        this.kind = 1
        this.time = time
        this.payload = op
        this.context = ctx
    }

    constructor(tr: G0, last: Any, ts: Long) {
        this.kind = 0
        this.payload = tr
        this.context = last
        this.time = ts
    }

    override fun run() {
        val kind: Int = this.kind
        if (kind != 0) {
            val ts: Long = this.time
            val activityName: String = this.payload as String
            val appContext: Context = this.context as Context
            val session: Wa.m? = Wa.c_2.g
            val lastEventTime: Long? = if (session != null) session.c as Long? else null
            // With no stored value yet, a new Wa.m is created from ts and Wa.n_2.b is called,
            // whatever lastEventTime holds.
            if (Wa.c_2.g == null) {
                Wa.c_2.g = Wa.m(ts, null)
                val appId: String = Wa.c_2.i
                Wa.n_2.b(appContext, activityName, appId)
            } else if (lastEventTime != null) {
                // Example with no settings: the limit is 60000 ms, so an elapsed of 90000 calls
                // Wa.n_2.d with the old value and starts a new one, an elapsed of 5000 increments
                // a, and an elapsed of 1000 or less changes nothing but c.
                val elapsed: Long = ts - lastEventTime
                val tag: String = Wa.c_2.a
                val settings: db.t_2? = db.w_2.b(Ja.v.b())
                // Without settings the timeout is 60 seconds
                if (elapsed > (if (settings == null) 60 else settings.b) * 1000) {
                    Wa.n_2.d(activityName, Wa.c_2.g, Wa.c_2.i)
                    val appId: String = Wa.c_2.i
                    Wa.n_2.b(appContext, activityName, appId)
                    Wa.c_2.g = Wa.m(ts, null)
                } else if (elapsed > 1000L) {
                    val current: Wa.m? = Wa.c_2.g
                    if (current != null) {
                        current.a += 1
                    }
                }
            }
            val current: Wa.m? = Wa.c_2.g
            if (current != null) {
                current.c = ts
            }
            val latest: Wa.m? = Wa.c_2.g
            if (latest != null) {
                latest.t()
            }
        } else {
            val dispatcher: G0 = this.payload as G0
            val output: Any = this.context
            val ts: Long = this.time
            val listener: p3.w_2 = dispatcher.c as p3.w_2
            val tag: String = j3.z_2.a
            val player: p3.z_2 = listener.a
            val collector: q3.d_2 = player.s
            val eventTime: q3.a_2 = collector.I()
            collector.J(eventTime, 26, Ad.a_2(eventTime, output, ts))
            // The comparison is by identity: the extra call on player.m runs only when output is
            // the same object held in player.M.
            if (player.M === output) {
                player.m.e(26, id.u_2(18))
            }
        }
    }
}

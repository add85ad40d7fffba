/*
 * Returns an Executor taken from a container: m pairs one of four zd classes with Executor through
 * v, looks that pair up with container.e and passes the cast result to G_2.r. The constructor
 * index picks the zd class.
 */
package app.waittime

import Ad.f_2
import Ad.v
import Cq.G_2
import com.google.crypto.tink.internal.q_2
import java.util.concurrent.Executor

class ExecutorFactory(val index: Int) : f_2 {
    companion object {
        val DefaultExecutor = ExecutorFactory(0)
        val LiteExecutor = ExecutorFactory(1)
        val BackgroundExecutor = ExecutorFactory(2)
        val BlockingExecutor = ExecutorFactory(3)
        val FallbackExecutor = ExecutorFactory(4)
    }

    override fun m(container: q_2): Any {
        // Indices 0 and 4, and any other value outside 1..3, all use zd.d_2.
        return when (index) {
            1 -> G_2.r(container.e(v(zd.a_2::class.java, Executor::class.java)) as Executor)
            2 -> G_2.r(container.e(v(zd.c_2::class.java, Executor::class.java)) as Executor)
            3 -> G_2.r(container.e(v(zd.b_2::class.java, Executor::class.java)) as Executor)
            else -> G_2.r(container.e(v(zd.d_2::class.java, Executor::class.java)) as Executor)
        }
    }
}

/*
 * Formats trace lines. logFine writes the queue's b, the message padded to 22 columns and the
 * task's a at fine level, and formatDuration rounds nanoseconds to µs, ms or s.
 */
package app.support2

import java.util.logging.Logger

abstract class TraceLogs {
    companion object {
        @JvmStatic
        fun logFine(task: jr.a_2, queue: jr.b_2, message: String) {
            val logger: Logger = jr.c_2.i
            logger.fine("${queue.b} ${String.format("%-22s", message)}: ${task.a}")
        }

        /** Returns a Formatted String, ex "503 µs", "-9 s " or "4 ms". 6 characters. */
        @JvmStatic
        fun formatDuration(ns: Long): String {
            // Rounding is half away from zero. For example, 1_499_999 ns gives (1_499_999 +
            // 500000) / 1000000 = 1, so the result is "1 ms", padded to six characters.
            val string =
                when {
                    ns <= -999_500_000 -> "${(ns - 500000000) / 1000000000} s "
                    ns <= -999_500 -> "${(ns - 500000) / 1000000} ms"
                    ns <= 0 -> "${(ns - 500) / 1000} µs"
                    ns < 999_500 -> "${(ns + 500) / 1000} µs"
                    ns < 999_500_000 -> "${(ns + 500000) / 1000000} ms"
                    else -> "${(ns + 500000000) / 1000000000} s "
                }
            return String.format("%6s", string)
        }
    }

    abstract fun draw(event: Uc.t_2, y: Float, rowHeight: Float)
}

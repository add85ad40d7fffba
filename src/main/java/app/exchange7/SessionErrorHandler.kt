/*
 * Provides fallback emissions for flows that catch errors, so a collector still receives one value
 * after a failure.
 */
package app.exchange7

import P2.b_2
import android.util.Log
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import app.error3.ExchangeException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared fallback handling for use cases that catch and emit a default value on failure.
 */
internal object SessionErrorHandler {

    suspend fun sessionFallback(collector: FlowCollector<b_2>, e: Throwable) {
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", e)
        collector.emit(b_2(true))
    }

    /**
     * Emits limits that are all zero. The final flag is true only when the error is an
     * ExchangeException and false for any other Throwable.
     */
    suspend fun limitFallback(collector: FlowCollector<ExchangeLimitData>, e: Throwable) {
        collector.emit(
            ExchangeLimitData(
                0.0,
                0.0,
                0.0,
                0.0,
                e is ExchangeException,
            ),
        )
    }
}

/*
 * Holds process-wide state: a cached thread pool created on first access, and a started flag
 * initially false.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

abstract class GpsTopicsManager private constructor() {


    companion object {
        val cachedThreadPool: Lazy<ExecutorService> = lazy(CachedThreadPoolFactory.INSTANCE)


        val isStarted: AtomicBoolean = AtomicBoolean(false)
    }
}

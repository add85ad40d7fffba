/*
 * Supplies one shared function object whose every invoke returns a new cached thread pool from
 * Executors.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class CachedThreadPoolFactory private constructor() :
    () -> ExecutorService {

    override fun invoke(): ExecutorService {
        return Executors.newCachedThreadPool()
    }

    companion object {
        val INSTANCE: CachedThreadPoolFactory = CachedThreadPoolFactory()
    }
}

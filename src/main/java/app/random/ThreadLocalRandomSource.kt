package app.random

import java.util.Random

/**
 * Implementation of [RandomBase] that provides independent thread-local instances of [Random] for each thread by
 * using the helper [RandomHolder].
 *
 * All thread-local instances rely on [java.util.Random] to generate random numbers.
 */
internal class ThreadLocalRandomSource : RandomBase() {
    /**
     * Each read returns the calling thread's own instance; keep it on that thread.
     */
    override val random: Random
        get() = randomHolder.get()

    private val randomHolder : RandomHolder = RandomHolder()
}

package com.appsflyer.internal

import android.os.Process

/**
 * Small outlined helpers of the app, called by the names the optimiser gave them.
 */
object k_2 {
    /**
     * The remainder of a + b + c divided by d; the guards that call it throw on one parity only.
     */
    @JvmStatic
    fun z(a: Int, b: Int, c: Int, d: Int): Int = (a + b + c) % d

    /**
     * A filler number for the given key, mixed with the process id; callers cache it between reads.
     */
    @JvmStatic
    fun d(key: Int): Int = key xor Process.myPid()

    /**
     * A filler number: the app's user id.
     */
    @JvmStatic
    fun c(): Int = Process.myUid()
}

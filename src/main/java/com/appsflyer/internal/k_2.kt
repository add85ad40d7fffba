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

    /**
     * A map holding the one pair key to value.
     */
    @JvmStatic
    fun <K, V> p(key: K, value: V): Map<K, V> = mapOf(key to value)

    /**
     * The text of builder with value and then end appended (a toString's last field and bracket).
     */
    @JvmStatic
    fun l(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

    /**
     * The text of builder with value and then end appended (a toString's last field and closing text).
     */
    @JvmStatic
    fun m(builder: StringBuilder, value: String?, end: String): String = builder.append(value).append(end).toString()
}

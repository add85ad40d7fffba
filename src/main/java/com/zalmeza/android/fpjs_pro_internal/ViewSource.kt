package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

/**
 * Holds the Context that CapacityProvider builds the power profile from.
 */
internal class ViewSource(@JvmField val context: Context) {
    companion object {
        /** Step counters SignalCollector updates as it reads through this class. */
        @JvmField
        var opState = 0

        @JvmField
        var opCounter = 1

        /**
         * Runs one operation on the holder in args[0]. The operation is the sum of the two fixed
         * keys, the fourth and fifth arguments; the other four are filler. 0 gives the Context.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, a: Int, b: Int, c: Int, key1: Int, key2: Int, d: Int): Any? {
            val source = args[0] as ViewSource
            return when (key1 + key2) {
                0 -> source.context
                else -> throw IllegalArgumentException("No operation ${key1 + key2}")
            }
        }
    }
}

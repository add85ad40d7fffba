package com.ixrevan.fisherman.impl.log

import android.util.Log

/**
 * Writes Fisherman's log lines to the platform log under "Fisherman:<tag>".
 */
internal class FishermanLogger(tag: String) {

    private val fullTag = "Fisherman:$tag"

    fun error(message: String, throwable: Throwable? = null) {
        Log.e(fullTag, message, throwable)
    }
}

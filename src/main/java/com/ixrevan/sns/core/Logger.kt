package com.ixrevan.sns.core

import com.ixrevan.sns.internal.log.LogFactory

/**
 * The SDK's log entry for its data layer.
 */
object Logger {

    fun debug(tag: String, msg: String) = LogFactory.d(tag, msg)

    fun error(tag: String, msg: String) = LogFactory.e(tag, msg)
}

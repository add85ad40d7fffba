package com.ixrevan.sns.internal.features.domain.utils

import com.ixrevan.sns.internal.log.LogFactory

/**
 * Which SDK logger a feature writes to (by name); tags are given per message.
 */
class LoggerConfig(private val name: String = "SumSub") {

    fun error(tag: String, msg: String?, t: Throwable? = null) = LogFactory.getLogger(name).e(tag, msg, t)

    fun debug(tag: String, msg: String?, t: Throwable? = null) = LogFactory.getLogger(name).d(tag, msg.orEmpty(), t)
}

/** Loggers of a feature under one tag. */
object LoggerFactory {

    fun create(config: LoggerConfig, tag: String): TaggedLogger = TaggedLogger(tag, config)
}

fun TaggedLogger.logDebug(msg: String, t: Throwable? = null) = debug(msg, t)

fun TaggedLogger.logError(msg: String, t: Throwable? = null) = error(msg, t)

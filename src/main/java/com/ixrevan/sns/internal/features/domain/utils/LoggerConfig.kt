package com.ixrevan.sns.internal.features.domain.utils

import com.ixrevan.sns.internal.log.LogFactory

/**
 * Which SDK logger a feature writes to (by name); tags are given per message.
 */
class LoggerConfig(private val name: String = "SumSub") {

    fun error(tag: String, msg: String?, t: Throwable? = null) = LogFactory.getLogger(name).e(tag, msg, t)

    fun debug(tag: String, msg: String?, t: Throwable? = null) = LogFactory.getLogger(name).d(tag, msg.orEmpty(), t)
}

/** A feature's logger under one tag. */
class FeatureLogger(private val logger: TaggedLogger) {

    fun logDebug(msg: String, t: Throwable? = null) = logger.debug(msg, t)

    fun logError(msg: String, t: Throwable? = null) = logger.error(msg, t)
}

/** Loggers of a feature under one tag. */
object LoggerFactory {

    fun create(config: LoggerConfig, tag: String): FeatureLogger = FeatureLogger(TaggedLogger(tag, config))
}

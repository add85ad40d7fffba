package com.ixrevan.sns.internal.log

import android.util.Log

/**
 * Writes the SDK's log lines to the platform log under "<name>:<tag>".
 */
class SdkLog(private val name: String) {

    fun v(tag: String, msg: String, t: Throwable? = null) = write(Log.VERBOSE, tag, msg, t)

    fun d(tag: String, msg: String, t: Throwable? = null) = write(Log.DEBUG, tag, msg, t)

    fun i(tag: String, msg: String, t: Throwable? = null) = write(Log.INFO, tag, msg, t)

    fun w(tag: String, msg: String, t: Throwable? = null) = write(Log.WARN, tag, msg, t)

    fun e(tag: String, msg: String?, t: Throwable? = null) = write(Log.ERROR, tag, msg.orEmpty(), t)

    private fun write(priority: Int, tag: String, msg: String, t: Throwable?) {
        val text = if (t == null) msg else msg + "\n" + Log.getStackTraceString(t)
        Log.println(priority, "$name:$tag", text)
    }
}

/**
 * Hands out the SDK's loggers; the plain functions log under the default name.
 */
object LogFactory {

    private const val DEFAULT_NAME = "SumSub"

    private val loggers = HashMap<String, SdkLog>()

    fun logger(): SdkLog = getLogger()

    @Synchronized
    fun getLogger(name: String = DEFAULT_NAME): SdkLog = loggers.getOrPut(name) { SdkLog(name) }

    @JvmStatic
    fun v(tag: String, msg: String) = logger().v(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) = logger().d(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) = logger().i(tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String) = logger().w(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable? = null) = logger().e(tag, msg, t)
}

/** The SDK's general logger. */
object SdkLogger {

    fun i(tag: String, msg: String) = LogFactory.i(tag, msg)
}

/** Log tags taken from the class that logs. */
object LogTag {

    fun from(owner: Any): String = owner.javaClass.simpleName
}

fun logTag(owner: Any): String = LogTag.from(owner)

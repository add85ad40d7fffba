/*
 * Builds a request from a RequestConfig and a URL: the constructor copies the config's charset and
 * content type, and invoke() adds the URL, the headers and, when the check on "GET" passes, a body
 * whose kind depends on defaultType. The upper getter creates a RequestLock once, runs a
 * ScheduledTask for it and caches it. scheduleFirst and scheduleSecond read that cached lock and
 * schedule a TimeoutRunnable on the client's executor only while the lock's state is 1. Interval
 * and time fields are whole seconds, matching instant().
 */
package app.http2

import app.core.TaggedHolder
import bytes.ByteStrings
import call.RequestLock
import callback.TimeoutCallback
import callback.TimeoutTask
import com.google.android.gms.internal.measurement.D1_2
import com.google.firebase.messaging.t_2
import config.RequestConfig
import headers.RequestHeaders
import http.MediaType
import http.MediaTypes
import http.MultipartBody
import http.Request
import http.RequestBody
import httputil.ListUtils
import interceptor.Interceptor
import interceptor.RequestBodyWrapper
import io.ByteString
import listener.RequestListener
import scheduler.TaskScheduler
import task.ScheduledTask
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class RequestBuilder(
    parent: RequestConfig,
    url: String
) {
    @JvmField
    val parent: RequestConfig
    @JvmField
    val url: String
    @JvmField
    val charset: Charset
    @JvmField
    val defaultType: String
    @JvmField
    var headers: RequestHeaders? = null
    @JvmField
    var listener: RequestListener? = null
    @JvmField
    var primaryCallback: TimeoutCallback? = null
    @JvmField
    var secondaryCallback: TimeoutCallback? = null
    @JvmField
    var tertiaryCallback: TimeoutCallback? = null
    @JvmField
    var timeoutTask: TimeoutTask? = null
    @JvmField
    var lock: RequestLock? = null
    /**
     * Used with firstTime as a deadline: delay = firstInterval + firstTime - now, e.g. interval
     * 30, firstTime 1000, now 1010 gives 20 seconds.
     */
    @JvmField
    var firstInterval = -1
    @JvmField
    var secondInterval = -1
    /**
     * Compared against instant(), so it must hold epoch seconds, not milliseconds.
     */
    @JvmField
    var firstTime = 0L
    @JvmField
    var secondTime = 0L

    /**
     * Synchronized so concurrent callers get the same lock, and the ScheduledTask runs only on the
     * call that creates it.
     */
    @get:Synchronized
    val upper: RequestLock
        get() {
            val current = lock
            if (current != null) {
                return current
            }
            val callTask = RequestLock(this)
            val config = parent
            val scheduledTask =
                ScheduledTask(18, this, callTask)
            @Suppress("UNCHECKED_CAST")
            val interceptors = config.interceptors as Array<Interceptor>
            if (interceptors.size != 0) {
                if (interceptors.size > 0) {
                    val interceptor = interceptors[0]
                    throw NullPointerException()
                }
                scheduledTask.run()
            } else {
                scheduledTask.run()
            }
            // Caching here is what lets scheduleFirst and scheduleSecond see a lock; before the
            // first read of upper they do nothing.
            lock = callTask
            return callTask
        }

    operator fun invoke(): Request {
        val permitsRequestBody = D1_2.b("GET")
        val builder = TaggedHolder(23)
        val url = this.url
        // A blank URL is rejected before anything is written into the builder.
        if (StringChecks.isBlank(url)) {
            throw WebSocketException("url 不能为空！")
        }
        builder.setUrl(StringBuilder(url).toString())
        val headers = this.headers
        if (headers != null) {
            // Each header pair goes through StringPairConsumer, which writes it into the builder.
            headers.forEach(StringPairConsumer(builder))
        }

        var mediaTypes: MediaType? = null
        if (permitsRequestBody) {
            // Compared ignoring case, so "FORM-DATA" also selects the multipart branch, with a
            // random UUID encoded as UTF-8 as the boundary.
            val requestBody: RequestBody = if ("form-data".equals(defaultType, ignoreCase = true)) {
                val uuid = UUID.randomUUID().toString()
                val byteString = ByteString.EMPTY
                val fromUtf8 = ByteStrings.encodeUtf8(uuid)
                val defaultMultipartType = MultipartBody.DEFAULT_TYPE
                val list = ArrayList<Any?>()
                val formType = MultipartBody.FORM
                if (formType.type != "multipart") {
                    throw IllegalArgumentException("multipart != $formType")
                }
                if (list.isEmpty()) {
                    throw IllegalStateException("Multipart body must have at least one part.")
                }
                MultipartBody(
                    fromUtf8,
                    formType,
                    ListUtils.copyOf(list)
                )
            } else {
                val mediaType: String? = (parent.client as t_2).B(defaultType, null).b
                if (mediaType != null) {
                    // The {charset} placeholder is filled with the charset name, e.g. "text/plain;
                    // charset={charset}" with UTF-8 becomes "text/plain; charset=UTF-8".
                    val value = mediaType.replace("{charset}", charset.name())
                    val pattern: Pattern = MediaType.PATTERN
                    mediaTypes = MediaTypes.parse(value)
                }
                // The body is always zero bytes, and its media type stays null when no type string
                // was found.
                RequestBody.create(mediaTypes, ByteArray(0))
            }
            builder.setMethod("GET", RequestBodyWrapper(requestBody))
        } else {
            builder.setMethod("GET", null)
        }
        return builder.toRequest()
    }

    fun scheduleFirst() {
        val current = lock
        if (current != null && current.state == 1) {
            // The delay is cut to an Int; if the deadline has passed it is negative, and the
            // executor then runs the task without waiting.
            val delay = (firstInterval + firstTime - instant()).toInt()
            val scheduler: TaskScheduler = (parent.client as t_2).K()
            // The second argument is 0 here and 1 in scheduleSecond, so the same runnable class
            // can serve both timers.
            val task = TimeoutRunnable(this, 0)
            val unit = TimeUnit.SECONDS
            (scheduler.executor as ScheduledThreadPoolExecutor).schedule(task, delay.toLong(), unit)
        }
    }

    fun scheduleSecond() {
        val current = lock
        if (current != null && current.state == 1) {
            val delay = (secondInterval + secondTime - instant()).toInt()
            val scheduler: TaskScheduler = (parent.client as t_2).K()
            val task = TimeoutRunnable(this, 1)
            val unit = TimeUnit.SECONDS
            (scheduler.executor as ScheduledThreadPoolExecutor).schedule(task, delay.toLong(), unit)
        }
    }

    companion object {
        // Current time in seconds
        @JvmStatic
        fun instant(): Long {
            // Integer division drops the milliseconds, e.g. 1999 ms becomes 1.
            return System.currentTimeMillis() / 1000L
        }
    }

    init {
        this.parent = parent
        // These casts throw ClassCastException if the config holds other types.
        val configCharset = parent.charset as Charset
        val contentType = parent.contentType as String
        charset = configCharset
        defaultType = contentType
        this.url = url
    }
}

package useragent

import okhttp3.OkHttp

/** The "User-Agent" value that UserAgentInterceptor puts on every request: the HTTP client's own. */
object UserAgentDefaults {
    val userAgent: String = "okhttp/${OkHttp.VERSION}"
}

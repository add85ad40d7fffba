/*
 * Converts between OkHttp and Coil network types, measures a pager's main axis, and switches a
 * window between fitted and edge-to-edge layout. mapRequest turns an OkHttp response into a Coil
 * response with lowercased, grouped headers. buildRequest does the reverse for a request and reads
 * its body fully into memory first.
 */
package app.support

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerLayoutInfo
import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import androidx.core.view.WindowCompat
import okhttp3.Headers
import okio.Buffer
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.util.LinkedHashMap
import java.util.Locale

fun Response.mapRequest(): NetworkResponse {
    // Header names are grouped case-insensitively, keeping every value of a name.
    val headerMap = LinkedHashMap<String, MutableList<String>>()
    for ((name, value) in headers) {
        // For example, "Set-Cookie: a" followed by "set-cookie: b" ends up as one name,
        // set-cookie, with values a and b in arrival order.
        headerMap.getOrPut(name.lowercase(Locale.ROOT)) { ArrayList() }.add(value)
    }
    val resHeaders = NetworkHeaders.Builder().apply { headerMap.forEach { (name, values) -> set(name, values) } }.build()
    // The body wraps OkHttp's source stream, and a response without a body yields null.
    val resBody = body?.source()?.let { NetworkResponseBody(it) }
    return NetworkResponse(code, sentRequestAtMillis, receivedResponseAtMillis, resHeaders, resBody, this)
}

suspend fun NetworkRequest.buildRequest(): Request {
    val builder = Request.Builder()
    builder.url(url)
    // The whole body is written into a buffer and read as bytes before the OkHttp body is built,
    // which is why this function suspends. A request without a body passes null to method.
    builder.method(method, body?.let { b -> Buffer().also { b.writeTo(it) }.readByteString() }?.toRequestBody())
    builder.headers(Headers.Builder().apply {
        // Each value of a header name is added separately, so repeated headers stay repeated
        // instead of being joined.
        this@buildRequest.headers.asMap().forEach { (key, value) ->
            value.forEach {
                add(key, it)
            }
        }
    }.build())
    return builder.build()
}

/**
 * Returns the viewport size along the pager's main axis: the height for a
 * vertical pager, else the width.
 *
 * @return The main axis size in pixels.
 */
internal fun PagerLayoutInfo.mainAxisSize(): Int =
    if (orientation == Orientation.Vertical) viewportSize.height
    else viewportSize.width


@Suppress("DEPRECATION")
fun Window.setImmersiveMode(enable: Boolean) {
    // API 30 and above take the compat helper path, and only older versions fall back to the
    // system UI visibility flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        WindowCompat.setDecorFitsSystemWindows(this, enable)
    } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        WindowCompat.setDecorFitsSystemWindows(this, enable)
    } else {
        decorView.apply {
            // Enabling clears the three layout flags so content fits inside the system bars, and
            // disabling sets them so content is laid out behind the bars.
            systemUiVisibility = if (enable) {
               systemUiVisibility and (
                           View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                           View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                           View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                           ).inv()
            }
            else systemUiVisibility or (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
        }
    }
}

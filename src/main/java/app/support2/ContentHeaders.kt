/*
 * Extension helpers read and write Content-Type and Content-Length through HeaderNames.headerList
 * and parse Content-Type strings into MediaType. A hash helper sits alongside them.
 */
package app.support2

import app.hashing.hashCombineString
import net.jalvovia.headers.HeaderNames
import net.jalvovia.headers.IncomingResponse
import net.jalvovia.headers.MediaType
import net.jalvovia.request.HttpRequestBuilder
import net.jalvovia.response.OutgoingRequest

inline fun hash(initialHash: Int, str: String): Int =
    hashCombineString(initialHash, 31, str)


fun OutgoingRequest.contentLength(): Long? {
    val headers = headers()
    // Returns null when the header is absent. A value that is not a plain number makes toLong
    // throw.
    return with(HeaderNames.headerList) { headers.get("Content-Length")?.toLong() }
}

fun HttpRequestBuilder.requestContentType(): MediaType? {
    return with(HeaderNames.headerList) {
        headers.getFirstValue("Content-Type")?.let { with(MediaType.Companion) { parseMediaType(it) } }
    }
}

fun IncomingResponse.responseContentType(): MediaType? {
    return with(HeaderNames.headerList) { headers().get("Content-Type")?.let { with(MediaType.Companion) { parseMediaType(it) } } }
}

fun HttpRequestBuilder.setContentType(type: MediaType) {
    with(HeaderNames.headerList) {
        val typeStr = type.toString()
        headers.onValueAdded(typeStr)
        // Clearing before adding replaces any earlier Content-Type values, so exactly one remains.
        val list = headers.getOrCreateValues("Content-Type")
        list.clear()
        list.add(typeStr)
    }
}

/*
 * Builds multipart form-data parts and reads count-prefixed int arrays from a stream.
 * createFormDataPart relies on appendQuotedValue to escape the name and filename inside the
 * Content-Disposition header.
 */
package app.support2

import app.http.FormPart
import app.http.HeadersBuilder
import app.http.RequestBody
import app.proto.ProtoIntArray
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

fun createFormDataPart(name: String, filename: String?, body: RequestBody): FormPart {
    // Build the Content-Disposition value, with the filename if present.
    val sb = StringBuilder()
    sb.append("form-data; name=")
    sb.appendQuotedValue(name)
    // A null filename omits the parameter, so name a alone yields form-data; name="a".
    if (filename != null) {
        sb.append("; filename=")
        sb.appendQuotedValue(filename)
    }
    val contentDispositionParamVal = sb.toString()

    // Create headers and add content-disposition
    val headersBuilder = HeadersBuilder(0, false)
    headersBuilder.add("Content-Disposition", contentDispositionParamVal)

    val headers = headersBuilder.build()

    // Content-Type and Content-Length are not allowed in part headers
    require(headers.get("Content-Type") == null) { "Unexpected header: Content-Type" }
    require(headers.get("Content-Length") == null) { "Unexpected header: Content-Length" }

    return FormPart(headers, body)
}

@Throws(IOException::class)
fun readIntArray(stream: InputStream): ProtoIntArray {
    val input = DataInputStream(stream)
    // The first big-endian int is the count. Zero or a negative count gives an empty range and an
    // empty array, and a stream that ends early makes readInt throw EOFException.
    val intRange = IntRange(1, input.readInt())
    val arrayList = ArrayList<Int>()
    for (i in intRange) {
        arrayList.add(input.readInt())
    }
    return ProtoIntArray(*arrayList.toIntArray())
}

package com.zalmeza.android.fpjs_pro_internal

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

/**
 * Sends a request over HTTP(S): a POST of its signal map, as JSON, to its URL, with its fixed
 * entries as headers. The signals are built from the server's certificate chain (empty over plain
 * HTTP), so the connection is opened first. minLevel is the connect timeout and maxLevel the read
 * timeout, in milliseconds. onStart runs before the request and onStop after it, whatever its end.
 * The response body comes back as bytes, with an error status too; no body (a failed connection)
 * gives a ByteHolder holding null.
 */
internal class HttpEventSource : EventSource {
    override fun provide(
        provider: SignalProvider,
        minLevel: Int?,
        maxLevel: Int?,
        onStart: () -> Unit,
        onStop: () -> Unit
    ): ByteHolder {
        onStart()
        try {
            val connection = URL(provider.requestUrl()).openConnection() as HttpURLConnection
            try {
                minLevel?.let { connection.connectTimeout = it }
                maxLevel?.let { connection.readTimeout = it }
                connection.requestMethod = "POST"
                connection.doOutput = true
                for ((name, value) in provider.defaultEntries()) {
                    connection.setRequestProperty(name.toString(), value.toString())
                }
                connection.connect()
                val certificates = (connection as? HttpsURLConnection)?.serverCertificates ?: emptyArray()
                val body = JSONObject(provider.collectSignals(CertificateChain(certificates)) as Map<*, *>)
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
                return ByteHolder(stream?.use { it.readBytes() })
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            return ByteHolder(null)
        } finally {
            onStop()
        }
    }
}

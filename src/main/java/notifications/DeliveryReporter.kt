package notifications

import android.util.Base64
import io.customer.sdk.core.ComponentRegistry
import kotlinx.serialization.json.Json
import network.DefaultHttpClient
import network.HttpClient
import org.json.JSONObject
import app.analytics.settings.Settings
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

internal class DeliveryReporter {

    /**
     * Sends a report about a push notification to the track endpoint.
     *
     * This method constructs a JSON payload with the recipient, the
     * reported metric, and the delivery ID, then posts it to the host taken
     * from the stored settings. The method returns a successful Result if the
     * server answered with a 2xx status, or a failure with an IOException
     * carrying the HTTP status code and response body otherwise.
     *
     * @param recipient The recipient that the notification was sent to.
     * @param metric The metric to be reported (e.g., "Delivered"); it is sent in lower case.
     * @param deliveryId The identifier of this delivery, also sent as the anonymous ID.
     * @return A successful Result, or a failure with an IOException on network or HTTP errors,
     * or an IllegalStateException when no settings are stored.
     */
    suspend fun reportDelivery(recipient: String, metric: String, deliveryId: String): Result<Unit> {
        val params = JSONObject()

        params.put("recipient", recipient)

        // The metric is reported in lower case.
        params.put("metric", metric.lowercase())

        params.put("deliveryId", deliveryId)

        val data = JSONObject()
        data.put("anonymousId", deliveryId)
        data.put("properties", params)
        data.put("event", "Report Delivery Event")

        val path = "/track"
        val headers = mapOf("Content-Type" to "application/json; charset=utf-8")
        val payload: String? = data.toString()

        // Registers the default HTTP client unless one is already provided.
        if (ComponentRegistry.overrides[HttpClient::class.java.name] !is HttpClient) {
            synchronized(ComponentRegistry.singletons) {
                ComponentRegistry.singletons.getOrPut(HttpClient::class.java.name) { DefaultHttpClient() } as HttpClient
            }
        }

        val prefs = ComponentRegistry.android.preferenceStore.prefs
        // A missing settings string and one that fails to decode both end in the
        // IllegalStateException failure.
        val settings = runCatching {
            prefs.getString("config_settings", null)?.let {
                Json.decodeFromString(Settings.serializer(), it)
            }
        }.getOrNull() ?: return Result.failure(IllegalStateException("Setting not available"))

        // A path without a leading slash gets one, so "track" and "/track" give the same URL.
        val urlString = "https://${settings.apiHost}${if (!path.startsWith("/")) "/$path" else path}"

        val url: URL = try {
            URL(urlString)
        } catch (e: MalformedURLException) {
            return Result.failure(IOException("Malformed URL: $urlString", e))
        } catch (e: IOException) {
            return Result.failure(e)
        }

        val connection: HttpURLConnection = try {
            url.openConnection() as HttpURLConnection
        } catch (e: IOException) {
            return Result.failure(e)
        }

        val response: Result<String> = try {
            // Both timeouts are in milliseconds, so each is 10 seconds.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.requestMethod = "POST"
            connection.setRequestProperty("User-Agent", ComponentRegistry.android.userAgent.toString())

            // Basic auth uses the write key as the user name and an empty password after the
            // colon. NO_WRAP keeps the value on one header line.
            val writeKeyBase64 = Base64.encodeToString(
                "${settings.writeKey}:".toByteArray(Charsets.UTF_8),
                Base64.NO_WRAP
            )
            connection.setRequestProperty("Authorization", "Basic $writeKeyBase64")

            // These are set after Authorization, so an entry with the same name here would replace
            // it.
            headers.forEach { (key, value) ->
                connection.setRequestProperty(key, value)
            }

            if (payload != null) {
                // doOutput must be true before outputStream is requested, or the connection throws
                // ProtocolException.
                connection.doOutput = true
                connection.outputStream.use { outputStream ->
                    outputStream.write(payload.toByteArray(Charsets.UTF_8))
                }
            }

            val statusCode = connection.responseCode
            // For error statuses inputStream throws, and errorStream carries the body instead.
            // errorStream may be null.
            val inputStream = try {
                connection.inputStream
            } catch (e: IOException) {
                connection.errorStream
            }

            // A missing body is treated as an empty string.
            val responseString = inputStream?.bufferedReader()?.use { it.readText() } ?: ""

            if (statusCode in 200..299) {
                Result.success(responseString)
            } else {
                Result.failure(IOException("HTTP $statusCode: $responseString"))
            }
        } catch (e: IOException) {
            Result.failure(e)
        } finally {
            connection.disconnect()
        }

        // The response body is discarded, so callers learn only whether the report succeeded or
        // failed.
        return response.map { }
    }
}

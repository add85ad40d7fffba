/*
 * Serializes the entries with the config's Gson and posts them synchronously to the sender's URL,
 * mapping the outcome to a logging result. A successful response goes through UnitResultMapper,
 * any other response becomes a FailureResult carrying the body text, and any thrown error becomes
 * an ErrorResult.
 */
package app.logging

import app.config.RiskManagerConfig
import app.http.CloudEventSender
import app.http.UnitResultMapper
import app.result2.ErrorResult
import app.core.FailureResult
import app.result.LoggingResult
import app.result.SuccessResult
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts the collected logging entries as one JSON payload.
 */
class LoggingDataSender(
    private val config: RiskManagerConfig,
    private val entries: ArrayList<*>,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        val json = config.gson.toJson(entries)
        val sender = config.sender

        val body = json.toRequestBody(CloudEventSender.jsonMediaType)
        val request = Request.Builder()
            .url(sender.url)
            .post(body)
            .build()
        val result: LoggingResult = try {
            // execute blocks the calling thread, and use closes the response once the branch has
            // read from it.
            sender.client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    UnitResultMapper.instance(response)
                } else {
                    FailureResult(response.body?.string() ?: "unknown failure")
                }
            }
        } catch (e: Throwable) {
            ErrorResult(e)
        }
        when (result) {
            is SuccessResult -> { }
            is FailureResult -> { }
            is ErrorResult -> { }
        }
    }
}

/*
 * Watches requests whose Retrofit method carries CongestionExempt, unless the cached feature
 * toggles enable the disable key. Such requests run with 7-second timeouts, and a timeout,
 * connection failure or 5xx response counts as congestion. If a probe to an external URL then
 * connects, a ThrowableReport is emitted on the event flow. Other requests proceed unchanged.
 */
package app.errors2

import app.analytics2.EventFlowHolder
import api.annotations.CongestionExempt
import app.error3.ThrowableReport
import app.state4.SingleValueChecker
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import retrofit2.Invocation
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.TimeUnit

class CongestionScreenInterceptor(
    private val featureToggleCache: @JvmSuppressWildcards SingleValueChecker,
    private val errorHandler: EventFlowHolder
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = (chain as RealInterceptorChain)
        val request = realChain.request()
        // Without a Retrofit Invocation tag the annotation list is empty, so the request falls
        // through to the plain proceed at the end.
        val method = request.tag(Invocation::class.java)
        val annotations = method?.method()?.annotations.orEmpty()

        if (annotations.any { it is CongestionExempt }) {
            val disableCongestionScreenFtrKey = FeatureToggles.CONGESTION_SCREEN_DISABLE.key
            // A null cache or a missing key leaves the flag null, which does not disable the
            // screen.
            @Suppress("UNCHECKED_CAST")
            val congestionScreenDisabled = (featureToggleCache.valueFlow.value as List<FeatureToggleData>?)
                ?.firstOrNull { it.key == disableCongestionScreenFtrKey }?.enabled

            if (congestionScreenDisabled != true) {
                val timeoutMs = 7000L
                val response = runCatching {
                    runBlocking {
                        withTimeout(timeoutMs) {
                            realChain.withConnectTimeout(timeoutMs.toInt(), TimeUnit.MILLISECONDS)
                                .withReadTimeout(timeoutMs.toInt(), TimeUnit.MILLISECONDS)
                                .withWriteTimeout(timeoutMs.toInt(), TimeUnit.MILLISECONDS)
                                .proceed(request)
                        }
                    }
                }

                val exception = response.exceptionOrNull()
                val responseCodeInServerErrorRange = response.getOrNull()?.let { it.code in 500..599 }
                // Only the exception type decides when one was thrown: an UnknownHostException is
                // not congestion, while a 503 response with no exception is.
                val isCongested = if (exception != null) {
                    exception is SocketTimeoutException || exception is ConnectException || exception is TimeoutCancellationException
                } else responseCodeInServerErrorRange == true

                if (isCongested) {
                    // Internet is reachable, so the failure is reported as server congestion
                    val reportOrNot = runCatching {
                        val url = URL("https://www.google.com/generate_204")
                        val urlConnection = url.openConnection()
                        urlConnection.connectTimeout = timeoutMs.toInt()
                        urlConnection.connect()
                    }

                    // If the probe throws, nothing is reported and the original outcome still
                    // stands.
                    if (reportOrNot.isSuccess) {
                        val t1 = ThrowableReport(null)
                        // Emission is launched on the holder's scope so the interceptor thread
                        // does not wait for collectors.
                        errorHandler.coroutineScope.launch {
                            errorHandler.eventFlow.emit(t1)
                        }
                    }
                }
                // Returns the response or rethrows the original failure.
                return response.getOrThrow()
            }
        }
        return realChain.proceed(request)
    }
}

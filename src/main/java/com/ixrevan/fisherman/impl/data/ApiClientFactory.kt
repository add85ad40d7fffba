package com.ixrevan.fisherman.impl.data

import com.ixrevan.fisherman.FishermanTokenExpirationHandler
import com.ixrevan.fisherman.impl.data.api.FishermanApi
import com.ixrevan.fisherman.impl.data.interceptor.AuthInterceptor
import com.ixrevan.fisherman.impl.data.interceptor.HeadersInterceptor
import com.ixrevan.fisherman.impl.log.LogLevel
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import dr.d_2
import app.support2.F3_2
import gr.D_2
import gr.H_2
import gr.I_2
import java.util.concurrent.TimeUnit
import app.core4.i_2
import vr.a_2
import vr.c_2

/**
 * Each call to createHttpClient builds a fresh AuthInterceptor, so a refreshed token is held only
 * by that client.
 */
internal object ApiClientFactory {

    fun createHttpClient(
        sdkInfo: FishermanSessionInfo,
        token: String,
        tokenExpirationHandler: FishermanTokenExpirationHandler,
        logLevel: LogLevel,
    ): I_2 {
        val clientBuilder = H_2().apply {
            a(AuthInterceptor(token, tokenExpirationHandler))
            a(HeadersInterceptor(sdkInfo))
            b(30, TimeUnit.SECONDS)
            c(30, TimeUnit.SECONDS)
            e(30, TimeUnit.SECONDS)
            f(30, TimeUnit.SECONDS)
        }
        val logger = c_2()
        // Levels whose priority is at or below DEBUG log full bodies; every other level logs
        // nothing.
        val logLvl = if (logLevel.priority <= LogLevel.DEBUG.priority) a_2.BODY else a_2.NONE
        logger.c = logLvl
        // Keep the access token out of the logs
        logger.b("X-Access-Token")
        // Registered after the auth and header interceptors.
        clientBuilder.a(logger)
        return I_2(clientBuilder)
    }

    fun createApi(
        client: I_2,
        baseUrl: String,
        converter: d_2,
    ): FishermanApi {
        return i_2(20).apply {
            B(client)
            k(baseUrl)
            // Bodies are encoded and decoded through the given converter as application/json.
            j(F3_2.b(converter, D_2.a("application/json")))
        }.m().b(FishermanApi::class.java)
    }

}

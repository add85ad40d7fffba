/*
 * Builds the HTTP stack for the backend: an OkHttp client and a Retrofit service on top of it. The
 * client runs the auth interceptor, then the headers interceptor, then the logger, so logged
 * requests already carry the token and client headers. createApi needs a client from
 * createHttpClient and turns it into a FishermanApi proxy that reads and writes JSON.
 */
package com.ixrevan.fisherman.impl.data

import com.ixrevan.fisherman.FishermanTokenExpirationHandler
import com.ixrevan.fisherman.impl.data.api.FishermanApi
import com.ixrevan.fisherman.impl.data.interceptor.AuthInterceptor
import com.ixrevan.fisherman.impl.data.interceptor.HeadersInterceptor
import com.ixrevan.fisherman.impl.log.LogLevel
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import kotlinx.serialization.StringFormat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit

internal object ApiClientFactory {

    fun createHttpClient(
        sdkInfo: FishermanSessionInfo,
        token: String,
        tokenExpirationHandler: FishermanTokenExpirationHandler,
        logLevel: LogLevel,
    ): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder().apply {
            addInterceptor(AuthInterceptor(token, tokenExpirationHandler))
            addInterceptor(HeadersInterceptor(sdkInfo))
            // The call timeout bounds the whole call, while the next three bound each connect,
            // read and write step.
            callTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }
        val logger = HttpLoggingInterceptor()
        // Levels whose priority is not above DEBUG's log full bodies, and any higher level turns
        // HTTP logging off.
        val logLvl = if (logLevel.priority <= LogLevel.DEBUG.priority) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        logger.level = logLvl
        // Keep the access token out of the logs
        logger.redactHeader("X-Access-Token")
        // The logger is added last so it sees the headers set by both earlier interceptors, with
        // the token value redacted.
        clientBuilder.addInterceptor(logger)
        return clientBuilder.build()
    }

    fun createApi(
        client: OkHttpClient,
        baseUrl: String,
        converter: StringFormat,
    ): FishermanApi {
        return Retrofit.Builder().apply {
            client(client)
            baseUrl(baseUrl)
            // Request and response bodies are encoded and decoded with the given StringFormat as
            // JSON.
            addConverterFactory(converter.asConverterFactory("application/json".toMediaType()))
        }.build().create(FishermanApi::class.java)
    }

}

package app.core4

import http.ApiException
import java.io.IOException
import kotlinx.serialization.json.Json
import network.NetworkFailure
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * (The optimiser merged other classes under this name too: ConverterFactory builds one from a
 * loader and a JSON, PushTokenRegistrar one by kind; those parts come in with them.)
 *
 * The chat's REST client for calls made before a user exists, on serverUrl (the integration's
 * API host). baseUrl is the app's path under it. A call the server answers with an error throws
 * ApiException; one that cannot reach it throws NetworkFailure.
 */
class HttpClient(serverUrl: String, appId: String, json: Json) {
    val baseUrl: String = "v2/apps/$appId"

    val api: AppUserApi = Retrofit.Builder()
        .baseUrl(serverUrl)
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                val response = try {
                    chain.proceed(chain.request())
                } catch (e: IOException) {
                    throw NetworkFailure(e)
                }
                if (!response.isSuccessful) {
                    response.close()
                    throw ApiException(response.code, "HTTP ${response.code} for ${chain.request().url.encodedPath}")
                }
                response
            }.build()
        )
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(AppUserApi::class.java)
}

package api

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

/**
 * Where and how a card token is requested: the tokens endpoint [baseUrl], the JSON mapper of the
 * request and answer bodies, and the HTTP client.
 */
class ApiClient(
    val baseUrl: String,
    val client: OkHttpClient,
    val jsonMapper: Moshi,
)

/*
 * Builds a Retrofit instance for one backend service. The ServiceType's ordinal picks a path
 * segment that is concatenated onto the shared base URL, and the result is wired to the shared
 * OkHttpClient with Gson conversion. Every call starts from a fresh builder, so the only things
 * shared between services are the client and whatever Gson the caller passes.
 */
package app.ui2

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.ServiceType
import util.StringUtils

class ServiceFactory(
    private val client: OkHttpClient,
    private val baseUrl: String,
) {

    fun createService(
        gson: Gson,
        type: ServiceType,
    ): Retrofit {
        // The mapping goes by enum declaration order, not names, so reordering or inserting
        // ServiceType constants changes which path each type gets. Ordinals 0 and 1 use the bare
        // base URL, ordinal 4 gives the concat of baseUrl and "auth/v1/", and any ordinal above 25
        // throws NoWhenBranchMatchedException.
        val urlWithPath =
            when (type.ordinal) {
                0, 1 -> baseUrl
                2 -> StringUtils.concat(baseUrl, "meta/v1/")
                3 -> StringUtils.concat(baseUrl, "affiliation/v1/")
                4 -> StringUtils.concat(baseUrl, "auth/v1/")
                5 -> StringUtils.concat(baseUrl, "profile/v1/")
                6 -> StringUtils.concat(baseUrl, "challenge/v1/")
                7 -> StringUtils.concat(baseUrl, "rate/v1/")
                8 -> StringUtils.concat(baseUrl, "operation/v1/")
                9 -> StringUtils.concat(baseUrl, "events/v1/")
                10 -> StringUtils.concat(baseUrl, "consent/v1/")
                11 -> StringUtils.concat(baseUrl, "exchange/v1/")
                12 -> StringUtils.concat(baseUrl, "mercuryo-adapter/v1/")
                13 -> StringUtils.concat(baseUrl, "error-descriptor/v1/")
                14 -> StringUtils.concat(baseUrl, "tariff/v1/")
                15 -> StringUtils.concat(baseUrl, "feature-toggle/v1/")
                16 -> StringUtils.concat(baseUrl, "newsletter-subscription/v1/")
                17 -> StringUtils.concat(baseUrl, "push-notification-gateway/v1/")
                18 -> StringUtils.concat(baseUrl, "operation/v2/")
                19 -> StringUtils.concat(baseUrl, "auth/v2/")
                20 -> StringUtils.concat(baseUrl, "events/v2/")
                21 -> StringUtils.concat(baseUrl, "challenge/v2/")
                22 -> StringUtils.concat(baseUrl, "auth/v3/")
                23 -> StringUtils.concat(baseUrl, "public/v1/")
                24 -> StringUtils.concat(baseUrl, "aml/v1/")
                25 -> StringUtils.concat(baseUrl, "investment/v1/")
                else -> throw NoWhenBranchMatchedException()
            }

        val retrofit = Retrofit.Builder()
        retrofit.client(client)
        // Retrofit rejects a base URL whose path does not end in "/", so for ordinals 0 and 1 the
        // raw baseUrl must already end with a slash.
        retrofit.baseUrl(urlWithPath)
        if (gson == null) {
            throw NullPointerException("gson == null")
        }
        retrofit.addConverterFactory(GsonConverterFactory.create(gson))
        retrofit.addConverterFactory(GsonConverterFactory.create(gson))

        return retrofit.build()
    }
}

/*
 * Wires one Fisherman instance from session info, configuration and a context: an HTTP client that
 * carries the access token and the expiry handler, an API at the configured base URL, a repository
 * over that API, and a fingerprint source that the instance reaches only through a lambda.
 */
package com.ixrevan.fisherman.impl

import android.content.Context
import com.ixrevan.fisherman.FishermanConfiguration
import com.ixrevan.fisherman.FishermanSDK
import com.ixrevan.fisherman.FishermanTokenExpirationHandler
import com.ixrevan.fisherman.impl.data.ApiClientFactory
import com.ixrevan.fisherman.impl.data.mapper.ConfigMapper
import com.ixrevan.fisherman.impl.fingerprint.ZalmeZaSource
import com.ixrevan.fisherman.impl.repository.FishermanRepositoryImpl
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import kotlinx.serialization.json.Json

/**
 * Builds a Fisherman instance: its backend client at the configured base URL, the repository and
 * the fingerprint source.
 */
internal class FishermanSdkFactory private constructor() {

    /**
     * The private constructor leaves create as the only way to build one.
     */
    companion object Creator {

        fun create(
            sessionInfo: FishermanSessionInfo,
            context: Context,
            configuration: FishermanConfiguration,
            tokenExpirationHandler: FishermanTokenExpirationHandler,
        ): FishermanSDK {
            val client = ApiClientFactory.createHttpClient(sessionInfo, configuration.accessToken, tokenExpirationHandler, configuration.logLevel)
            // Unknown JSON keys are ignored, so extra backend fields do not make decoding fail.
            val api = ApiClientFactory.createApi(client, configuration.baseUrl, Json { ignoreUnknownKeys = true })
            val repository = FishermanRepositoryImpl(api, ConfigMapper())
            val source = ZalmeZaSource(context)
            return FishermanSdkImpl(repository, configuration) { source.identify(it) }
        }
    }
}

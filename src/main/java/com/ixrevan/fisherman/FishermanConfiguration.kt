package com.ixrevan.fisherman

import com.ixrevan.fisherman.impl.log.LogLevel

/**
 * Configuration model of Fisherman.
 *
 * @param accessToken The token which is used to authenticate requests to the backend.
 * @param baseUrl The backend base URL.
 * @param simulation Optional simulated fingerprint data.
 * @param errorReportingEnabled Enables error reporting to the backend. Default is `true`.
 * @param logLevel The logging level. Default is [LogLevel.INFO].
 */
public data class FishermanConfiguration(
    val accessToken: String,
    val baseUrl: String,

    val simulation: FishermanSimulationConfig? = null,
    val errorReportingEnabled: Boolean = true,
    val logLevel: LogLevel = LogLevel.INFO,
)

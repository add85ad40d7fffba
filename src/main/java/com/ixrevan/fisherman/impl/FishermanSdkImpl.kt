/*
 * Runs one fingerprint capture and turns each failure into a typed error result instead of
 * throwing. capture checks the closed flag, settles the mode, takes a fingerprint from the
 * simulation settings or from the injected identify function, and submits it through the
 * repository; close only sets the flag.
 */
package com.ixrevan.fisherman.impl

import com.ixrevan.fisherman.FishermanConfiguration
import com.ixrevan.fisherman.FishermanError
import com.ixrevan.fisherman.FishermanFingerprint
import com.ixrevan.fisherman.FishermanResult
import com.ixrevan.fisherman.FishermanSDK
import com.ixrevan.fisherman.exception.FishermanClosedException
import com.ixrevan.fisherman.exception.FishermanDisabledException
import com.ixrevan.fisherman.exception.FishermanInitializationException
import com.ixrevan.fisherman.impl.data.model.FishermanSimulation
import com.ixrevan.fisherman.impl.fingerprint.ZalmeZaResult
import com.ixrevan.fisherman.impl.model.SimulationMode
import com.ixrevan.fisherman.impl.repository.FishermanRepositoryImpl
import com.ixrevan.fisherman.impl.utils.UuidUtils
import kotlinx.coroutines.CancellationException

/**
 * A capture: the session info decides the mode (a simulation set in the configuration wins), the
 * fingerprint is taken or simulated, then sent to the backend. A failure is reported to the
 * backend when error reporting is on.
 */
internal class FishermanSdkImpl(
    private val repository: FishermanRepositoryImpl,
    private val configuration: FishermanConfiguration,
    private val identify: suspend (SimulationMode.Remote) -> ZalmeZaResult,
) : FishermanSDK {

    /**
     * Volatile so that a close on one thread is seen by a capture that starts on another; a
     * capture already past the check still runs to its end.
     */
    @Volatile
    private var closed = false

    override suspend fun capture(linkedId: String): FishermanResult<FishermanFingerprint> {
        if (closed) return FishermanResult.Err(FishermanError.Closed(FishermanClosedException()))
        // A configured simulation skips the backend fetch entirely; only without one is the
        // session info fetched, and a failed fetch comes back as an initialization error.
        val mode = configuration.simulation?.let { SimulationMode.Simulated(it) }
            ?: repository.fetch().getOrElse {
                return fail(FishermanError.InitializationFailure(FishermanInitializationException(it)))
            }
        val result = try {
            when (mode) {
                // Disabled returns at once rather than through fail, so it is never reported to
                // the backend.
                SimulationMode.Off -> return FishermanResult.Err(FishermanError.InitializationFailure(FishermanDisabledException()))
                is SimulationMode.Simulated -> ZalmeZaResult(
                    visitorId = mode.config.visitorId.orEmpty(),
                    requestId = mode.config.requestId ?: UuidUtils.randomUuid(),
                    simulation = FishermanSimulation(
                        enabled = true,
                        config = FishermanSimulation.Config(mode.config.visitorId, mode.config.requestId, mode.config.riskLabels),
                    ),
                )
                is SimulationMode.Remote -> identify(mode)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine stays a cancellation and is not
            // reported as a fingerprint failure.
            throw e
        } catch (e: Exception) {
            return fail(FishermanError.FingerprintFailure(e))
        }
        // When the submit fails, the caller gets an error and no visitor id, even though a
        // fingerprint was taken.
        repository.submitFingerprint(result).onFailure { return fail(FishermanError.FingerprintFailure(it)) }
        return FishermanResult.Ok(FishermanFingerprint(result.visitorId))
    }

    override fun close() {
        closed = true
    }

    /**
     * Reports first and then returns the error; the report is sent only when the configuration
     * enables error reporting.
     */
    private suspend fun fail(error: FishermanError): FishermanResult.Err {
        if (configuration.errorReportingEnabled) {
            repository.reportFailure("Fisherman capture failed", error.throwable)
        }
        return FishermanResult.Err(error)
    }
}

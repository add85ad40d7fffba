/*
 * Wraps the remote API behind the fingerprint repository. It fetches a session response and maps
 * it to a simulation mode, sends a fingerprint result's request id and simulation, and posts error
 * reports. Every method wraps its work in runCatching, so exceptions come back as a failed Result
 * instead of being thrown to the caller.
 */
package com.ixrevan.fisherman.impl.repository

import com.ixrevan.fisherman.impl.data.api.FishermanApi
import com.ixrevan.fisherman.impl.data.mapper.ConfigMapper
import com.ixrevan.fisherman.impl.data.model.ErrorReport
import com.ixrevan.fisherman.impl.data.model.FishermanRequest
import com.ixrevan.fisherman.impl.data.model.SessionResponse
import com.ixrevan.fisherman.impl.fingerprint.ZalmeZaResult
import com.ixrevan.fisherman.impl.model.SimulationMode
import retrofit2.HttpException

internal class FishermanRepositoryImpl(
    private val api: FishermanApi,
    private val mapper: ConfigMapper,
) : FingerprintRepository {

    override suspend fun fetch(): Result<SimulationMode> {
        return runCatching {
            val response = api.getInfo()
            // An unsuccessful HTTP response is turned into an exception carrying the response
            if (!response.isSuccessful)
                throw HttpException(response)

            // The body is cast to a non-null type, so a successful response with no body fails the
            // cast, and runCatching turns that into a failed Result.
            mapper.toSimulationMode(response.body() as SessionResponse)
        }
    }

    override suspend fun submitFingerprint(zalmeZaResult: ZalmeZaResult): Result<Unit> {
        return runCatching {
            api.sendDeviceInfo(
                request = FishermanRequest(
                    fpRequestId = zalmeZaResult.requestId,
                    fpSimulation = zalmeZaResult.simulation,
                ),
            )
        }
    }

    /**
     * The message may be null, and the throwable's full stack trace is sent as text under the
     * error log type.
     */
    override suspend fun reportFailure(message: String?, throwable: Throwable): Result<Unit> {
        return runCatching {
            api.sendServiceLog(
                type = SNS_ERROR,
                body = ErrorReport(
                    message = message,
                    stacktrace = throwable.stackTraceToString(),
                ),
            )
        }
    }

    companion object {
        private const val SNS_ERROR = "error"
    }
}

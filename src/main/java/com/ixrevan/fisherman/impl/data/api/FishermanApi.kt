/*
 * Declares the three backend endpoints as Retrofit suspend calls. Only getInfo returns Response,
 * so the caller can inspect the status and a missing body, while the other two throw on a non-2xx
 * status.
 */
package com.ixrevan.fisherman.impl.data.api

import com.ixrevan.fisherman.impl.data.model.ErrorReport
import com.ixrevan.fisherman.impl.data.model.FishermanRequest
import com.ixrevan.fisherman.impl.data.model.SessionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface FishermanApi {

    /**
     * The type argument fills the {type} path segment.
     */
    @POST("/resources/serviceLogger/{type}")
    suspend fun sendServiceLog(@Path("type") type: String, @Body body: ErrorReport)

    @GET("/resources/di/info")
    suspend fun getInfo(): Response<SessionResponse>

    @POST("/resources/di/req")
    suspend fun sendDeviceInfo(@Body request: FishermanRequest)
}

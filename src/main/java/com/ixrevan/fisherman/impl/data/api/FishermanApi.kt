package com.ixrevan.fisherman.impl.data.api

import com.ixrevan.fisherman.impl.data.model.ErrorReport
import com.ixrevan.fisherman.impl.data.model.FishermanRequest
import com.ixrevan.fisherman.impl.data.model.SessionResponse
import hs.M_2
import ls.a_2
import ls.f_2
import ls.o_2
import ls.s_2

internal interface FishermanApi {

    /**
     * The {type} path segment is filled from the type argument.
     */
    @o_2("/resources/serviceLogger/{type}")
    suspend fun sendServiceLog(@s_2("type") type: String, @a_2 body: ErrorReport)

    /**
     * Only this call returns a wrapped result for the caller to inspect.
     */
    @f_2("/resources/di/info")
    suspend fun getInfo(): M_2<SessionResponse>

    /**
     * Sends the request and returns no body.
     */
    @o_2("/resources/di/req")
    suspend fun sendDeviceInfo(@a_2 request: FishermanRequest)
}

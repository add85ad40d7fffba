/*
 * Posts a passcode password for checking; there is no return type, so a non-2xx status throws
 * HttpException and completion is the only success signal.
 */
package api

import api.annotations.Authenticated
import com.jalronex.domain.entities.network.auth.NwPasscodePasswordVerifyBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PasscodeApi {
    @POST("passcode/password/verify")
    @Authenticated
    suspend fun verifyPasscodePassword(@Body body: NwPasscodePasswordVerifyBody)
}

/*
 * Fetches an OperationAccessResponse for one OperationAccessType with a single GET that carries
 * the Authenticated and Logged markers.
 */
package api

import api.annotations.Authenticated
import api.annotations.Logged
import com.jalronex.domain.enums.operationaccess.OperationAccessType
import operationaccess.OperationAccessResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface OperationAccessApi {

    /**
     * The enum value becomes the path segment through Retrofit's string conversion, which by
     * default is its toString().
     */
    @GET("operation-access/{operationType}")
    @Authenticated
    @Logged
    suspend fun getOperationAccess(
        @Path("operationType") operationType: OperationAccessType,
    ): OperationAccessResponse
}

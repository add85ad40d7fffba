package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.remote.UploadedActionResource
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadedResource

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApplicantResourcesApi {

    /**
     * preview=false is fixed in the path, so every call asks for the full resource; the Response
     * wrapper lets callers read the HTTP status instead of getting an exception.
     */
    @GET("/resources/sdk/applicant/resources/{imageId}?preview=false")
    /**
     * Get image
     * @param imageId Image id
     * @return image in [ResponseBody] object
     */
    suspend fun getApplicantResource(@Path("imageId") imageId: Int): Response<ResponseBody>

    /**
     * The image part has no name in its annotation, so the MultipartBody.Part must carry its own
     * form-data name; a null idDocSetType leaves the query parameter out.
     */
    @Multipart
    @POST("/resources/sdk/applicant/resources")
    /**
     * Upload image
     * @param image image
     * @param meta image meta in [RequestBody] object
     * @return uploaded resource
     */
    suspend fun uploadApplicantResource(
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String?
    ): Response<UploadedResource>

    /**
     * No Response wrapper, so a non-2xx reply surfaces as an exception.
     */
    @DELETE("/resources/sdk/applicant/resources/{imageId}")
    /**
     * Delete image
     * @param imageId Image id
     */
    suspend fun deleteApplicantResource(@Path("imageId") imageId: Int)

    /**
     * Same contract as uploadApplicantResource, but for applicantAction resources.
     */
    @Multipart
    @POST("/resources/sdk/applicantAction/resources")
    /**
     * Upload action image
     * @param image image
     * @param meta image meta in [RequestBody] object
     * @return uploaded resource
     */
    suspend fun uploadActionResource(
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String?
    ): Response<UploadedActionResource>

    /**
     * Fills the resourceId segment from the parameter named imageId.
     */
    @DELETE("/resources/sdk/applicantAction/resources/{resourceId}")
    /**
     * Delete action image
     * @param imageId resource id
     */
    suspend fun deleteActionResource(@Path("resourceId") imageId: Int)
}

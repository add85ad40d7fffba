/*
 * Declares the Retrofit suspend calls for the applicant verification flow: form data, agreements,
 * questionnaires, NFC, video ident, location, payment source, identifier confirmation, eKYC,
 * e-signature and status changes. Many features come in pairs, one under an applicant path and one
 * under an applicantAction path, with the same body type, so callers pick the member that fits
 * their context. Path placeholders are filled from @Path arguments and @Query arguments are
 * appended to the URL. @Body objects are encoded by the configured converter, while raw
 * RequestBody values are sent unchanged. Paths without a leading slash resolve against the base
 * URL's path, and the others resolve against the host root.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.Questionnaires
import com.ixrevan.sns.internal.features.data.model.common.UpdateApplicantActionsRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.Action
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataForm
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.BaseResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentTypeRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycSubmitRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.GpsAddressRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.RequestCodeBody
import com.ixrevan.sns.internal.features.data.model.common.remote.VideoIdentLanguages
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.BaseResultScope
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSkipResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdentifierConfirmationResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.PoaStepSettingsResponse
import com.ixrevan.sns.internal.features.data.model.esign.DashboardEvent
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.data.BackAction
import com.ixrevan.sns.internal.features.data.repository.applicant.data.NavigateBackAction

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ApplicantApi {

    //region Form Fill
    @GET("/resources/sdk/applicant/applicantData")
    suspend fun getApplicantData(): ApplicantDataResponse

    /**
     * Writes the form to the same path that getApplicantData reads from, using PUT instead of GET.
     */
    @PUT("/resources/sdk/applicant/applicantData")
    suspend fun updateApplicantData(@Body applicantDataForm: ApplicantDataForm): BaseResponse

    /**
     * The declared return type is Any, so the caller gets whatever the converter produces for the
     * response body.
     */
    @PUT("/resources/sdk/applicant/proofOfResidence/gps/address")
    suspend fun submitGpsAddress(@Body data: GpsAddressRequest): Any

    /**
     * Action-scoped counterpart of getApplicantData. The URL carries no action id, so no argument
     * here selects the action.
     */
    @GET("/resources/sdk/applicantAction/applicantData")
    suspend fun getActionApplicantData(): ApplicantDataResponse

    @PUT("/resources/sdk/applicantAction/applicantData")
    suspend fun updateActionApplicantData(@Body applicantDataForm: ApplicantDataForm): BaseResponse
    //endregion

    //region Agreement
    @POST("resources/sdk/applicant/agreement")
    suspend fun submitAgreements(@Body agreements: NavigateBackAction): BackAction

    /**
     * Action-scoped version of submitAgreements: actionId fills the path segment, and the body and
     * result types are the same.
     */
    @POST("resources/applicantActions/{actionId}/agreements")
    suspend fun submitActionAgreements(
        @Path("actionId")
        actionId: String,
        @Body agreements: NavigateBackAction
    ): BackAction
    //endregion

    //region Questionnaire
    @GET("/resources/questionnaires/-;id={questionnaireId}/one")
    suspend fun getQuestionnaire(@Path("questionnaireId") questionnaireId: String): ApplicantResponse

    /**
     * Posts the questionnaire answers to a fixed sdk path and, like getQuestionnaire, reads the
     * reply as ApplicantResponse.
     */
    @POST("/resources/sdk/applicant/questionnaires")
    suspend fun submitQuestionnaire(@Body data: Questionnaires): ApplicantResponse
    //endregion

    //region NFC
    @POST("/resources/sdk/applicant/nfc")
    suspend fun submitNfcData(@Body data: Action): BaseResponse
    //endregion

    //region Video Ident
    @GET("resources/sdk/videoIdent/availableLanguages")
    suspend fun getVideoIdentLanguages(): VideoIdentLanguages

    /**
     * Returns BaseResultScope, while confirmVideoIdent returns BaseResponse. Neither call sends a
     * body.
     */
    @POST("/resources/sdk/videoIdent/apply")
    suspend fun applyVideoIdent(): BaseResultScope

    @POST("/resources/sdk/videoIdent/confirm")
    suspend fun confirmVideoIdent(): BaseResponse
    //endregion

    @POST("/resources/applicants/info/location/skip")
    suspend fun skipLocationInfo(): BaseResponse

    /**
     * The body is a prebuilt RequestBody sent unchanged, and the reply is read as a plain map
     * instead of a typed model.
     */
    @POST("/resources/applicants/{applicantId}/info/location")
    suspend fun submitLocationInfo(
        @Path("applicantId") applicantId: String,
        @Body data: RequestBody
    ): Map<String, Any>

    /**
     * Uses the same DocumentTypeRequest body as submitApplicantPaymentSourceInfo, but posts it
     * under applicantActions instead of applicants.
     */
    @POST("/resources/sdk/applicantActions/paymentSource/info")
    suspend fun submitPaymentSourceInfo(
        @Body info: DocumentTypeRequest
    ): BaseResponse

    @POST("/resources/sdk/applicants/paymentSource/info")
    suspend fun submitApplicantPaymentSourceInfo(
        @Body info: DocumentTypeRequest
    ): BaseResponse

    //region Identifier confirmation
    @POST("resources/applicants/{applicantId}/identifierConfirmation/-/request")
    suspend fun requestIdentifierConfirmation(
        @Path("applicantId") applicantId: String,
        @Body data: RequestCodeBody
    ): IdentifierConfirmationResponse

    /**
     * verificationId names the confirmation to check, and code is sent as a query parameter, not
     * in a body.
     */
    @POST("resources/applicants/{applicantId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyIdentifier(
        @Path("applicantId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): IdentifierConfirmationResponse

    @POST("resources/applicantActions/{actionId}/identifierConfirmation/-/request")
    suspend fun requestActionIdentifierConfirmation(
        @Path("actionId") actionId: String,
        @Body requestCode: RequestCodeBody
    ): IdentifierConfirmationResponse

    /**
     * The Kotlin parameter applicantId fills the {actionId} segment, so callers pass an action id
     * there.
     */
    @POST("resources/applicantActions/{actionId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyActionIdentifier(
        @Path("actionId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): IdentifierConfirmationResponse
    //endregion

    @POST("resources/applicants/{applicantId}/ekyc/submit")
    suspend fun submitEkyc(
        @Path("applicantId") applicantId: String,
        @Query("idDocSetType") idDocSetType: String,
        @Body data: EkycSubmitRequest
    ): EkycResponse

    /**
     * confirmationId fills its own path segment next to applicantId, and the confirm body type
     * differs from the submit body type.
     */
    @POST("resources/applicants/{applicantId}/ekyc/confirm/{confirmationId}")
    suspend fun confirmEkyc(
        @Path("applicantId") applicantId: String,
        @Path("confirmationId") confirmationId: String,
        @Body data: EkycConfirmRequest
    ): EkycResponse

    @POST("resources/applicants/{applicantId}/ekyc/skip")
    suspend fun skipEkyc(@Path("applicantId") applicantId: String): EkycSkipResponse

    /**
     * Init takes only the applicant id. Request, confirm and provideData each add a body, and all
     * four return ESignSubmissionResponse.
     */
    @POST("/resources/applicants/{applicantId}/esign/init")
    suspend fun initESign(@Path("applicantId") applicantId: String): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/request")
    suspend fun requestESign(
        @Path("applicantId") applicantId: String,
        @Body request: ESignRequest
    ): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/confirm")
    suspend fun confirmESign(@Path("applicantId") applicantId: String, @Body request: ESignConfirmRequest): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/provideData")
    suspend fun provideESignData(@Path("applicantId") applicantId: String, @Body request: DashboardEvent): ESignSubmissionResponse

    /**
     * This applicant-scoped status change needs an id in the path, while setActionStatusPending
     * below posts to a fixed URL with no arguments.
     */
    @POST("/resources/applicants/{applicantId}/status/pending")
    suspend fun setApplicantStatusPending(@Path("applicantId") applicantId: String): BaseResponse

    @POST("/resources/sdk/applicantAction/status/pending")
    suspend fun setActionStatusPending(): BaseResponse

    /**
     * The caller builds the raw body, which Retrofit sends unchanged with PATCH to a path relative
     * to the base URL.
     */
    @PATCH("resources/applicants")
    suspend fun updateApplicant(@Body applicantAndLanguage: RequestBody): BaseResponse

    @GET("/resources/sdk/poaStepSettings/{poaStepSettingId}")
    suspend fun getPoaStepSettings(@Path("poaStepSettingId") poaStepSettingId: String): PoaStepSettingsResponse

    /**
     * Uses PATCH with a typed body and reads the reply as ApplicantResponse, while updateApplicant
     * reads a BaseResponse.
     */
    @PATCH("/resources/applicantActions")
    suspend fun updateApplicantActions(@Body data: UpdateApplicantActionsRequest): ApplicantResponse

}

/*
 * Covers a user's legal acceptances: agreement lists and signatures, terms of use (general,
 * staking, fiat and challenge variants), privacy policies and marketing consents. Reads use GET
 * and acceptances use POST on the same users/ path, as with users/terms-of-use-staking or
 * users/private-policies. Every call on a users/ path without an id carries @Authorized. Calls
 * that name the user by a userUuid in the path or query carry no @Authorized marker, except
 * checkAgreement. For staking, terms-of-use-staking returns NwTermsOfUseData, while
 * users/terms-of-use-staking returns NwUsersTermsOfUseData.
 */
package api

import api.annotations.Authorized
import api.annotations.ProfileScoped
import com.jalronex.domain.entities.network.consent.agreements.NwAcceptUserAgreementsBody
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsContentResponse
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsResponse
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse
import com.jalronex.domain.entities.network.consent.consent.NwConsentsData
import com.jalronex.domain.entities.network.consent.consent.NwSendConsentsData
import com.jalronex.domain.entities.network.consent.privacypolicy.NwSendPrivacyPolicyData
import com.jalronex.domain.entities.network.consent.privacypolicy.NwUsersPrivacyPolicyData
import com.jalronex.domain.entities.network.consent.termsofuse.NwSendTermsOfUseData
import com.jalronex.domain.entities.network.consent.termsofuse.NwTermsOfUseData
import com.jalronex.domain.entities.network.consent.termsofuse.NwUsersTermsOfUseData
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType
import com.jalronex.domain.enums.consents.FiatAcceptedTermsOfUseResponse
import com.jalronex.domain.enums.consents.FiatActualTermsOfUseResponse
import com.jalronex.domain.enums.consents.FiatTermsOfUseBody
import com.jalronex.domain.enums.consents.FiatTermsOfUseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsentApi {
    @Authorized
    @ProfileScoped
    @GET("users/terms-of-use-fiat")
    suspend fun getFiatTermsOfUseAccepted(): FiatAcceptedTermsOfUseResponse

    @Authorized
    @GET("users/terms-of-use-staking")
    suspend fun getStakingTermsOfUse(): NwUsersTermsOfUseData

    @POST("users/{userUuid}/agreements")
    suspend fun acceptAgreements(@Path("userUuid") userUuid: String, @Body body: NwAcceptUserAgreementsBody)

    @Authorized
    @GET("terms-of-use-challenges")
    suspend fun getChallengeTermsOfUse(
        @Header("Accept-Language") language: String
    ): NwTermsOfUseData

    @GET("users/{userUuid}/agreements/unsigned")
    suspend fun getUnsignedAgreements(@Path("userUuid") userUuid: String): NwAgreementsUnsignedResponse

    @Authorized
    @GET("users/terms-of-use")
    suspend fun getTermsOfUse(): NwUsersTermsOfUseData

    /**
     * Retrofit's converters turn the enum query values into strings, by default through
     * toString(), so renaming a constant changes what is sent.
     */
    @POST("consents/unsubscribe")
    suspend fun unsubscribeConsent(
        @Query("userUuid") userUuid: String,
        @Query("consentType") consentType: ConsentType,
        @Query("channelType") channelType: ChannelType,
    )

    @GET("terms-of-use-staking")
    suspend fun getTermsOfUseStaking(): NwTermsOfUseData

    @Authorized
    @ProfileScoped
    @POST("users/terms-of-use-fiat")
    suspend fun postFiatTermsOfUse(@Body body: FiatTermsOfUseBody): FiatTermsOfUseResponse

    @Authorized
    @GET("users/private-policies")
    suspend fun getPrivacyPolicy(): NwUsersPrivacyPolicyData

    @POST("consents")
    suspend fun sendConsents(@Query("userUuid") userUuid: String, @Body body: NwSendConsentsData)

    @Authorized
    @GET("terms-of-use-fiat")
    suspend fun getFiatTermsOfUseActual(
        @Header("Accept-Language") language: String
    ): FiatActualTermsOfUseResponse

    /**
     * Sends a single agreement type under the same agreementTypes name that getAgreements repeats
     * for a list. It returns the same unsigned-agreements type as getUnsignedAgreements.
     */
    @Authorized
    @GET("users/{userUuid}/agreements/check")
    suspend fun checkAgreement(
        @Path("userUuid") userUuid: String,
        @Query("agreementTypes") agreementType: NwAgreementsUnsignedResponse.AgreementType
    ): NwAgreementsUnsignedResponse

    @Authorized
    @POST("users/terms-of-use-staking")
    suspend fun postStakingTermsOfUse(@Body body: NwSendTermsOfUseData)

    @Authorized
    @POST("users/private-policies")
    suspend fun postPrivacyPolicy(@Body body: NwSendPrivacyPolicyData)

    @GET("agreements")
    suspend fun getAgreements(
        @Header("Accept-Language") language: String,
        @Query("agreementTypes") agreementTypes: List<@JvmSuppressWildcards NwAgreementsUnsignedResponse.AgreementType>
    ): NwAgreementsContentResponse

    @Authorized
    @POST("users/terms-of-use")
    suspend fun postTermsOfUse(@Body body: NwSendTermsOfUseData)

    /**
     * Uses the same path as getAgreements, but sends no type filter and expects a different
     * response type.
     */
    @GET("agreements")
    suspend fun getAllAgreements(
        @Header("Accept-Language") language: String
    ): NwAgreementsResponse

    @GET("consents")
    suspend fun getConsents(@Query("userUuid") userUuid: String): NwConsentsData

}

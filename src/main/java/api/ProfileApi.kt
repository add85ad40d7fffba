/*
 * Declares the Retrofit calls for one profile, each addressed by the profileUuid path segment. All
 * are marked @ProfileScoped, and all but approveProfileSection are also marked @Authenticated.
 * They read info, sections and settings, and submit phone, email and language data to one shared
 * sections path. They also approve and resend section OTPs, start and read address and
 * tax-remediation refills, and manage default currencies and favourite trading pairs. Calls
 * declared without a return type read no reply body.
 */
package api

import api.annotations.Authenticated
import api.annotations.ProfileScoped
import com.jalronex.domain.entities.network.exchange.NwFavoritesResponse
import com.jalronex.domain.entities.network.profile.NwProfileEmailBody
import com.jalronex.domain.entities.network.profile.NwProfileLanguageBody
import com.jalronex.domain.entities.network.profile.NwProfilePhoneBody
import com.jalronex.domain.entities.network.profile.NwProfileResponse
import com.jalronex.domain.entities.network.profile.NwProfileSettingType
import com.jalronex.domain.entities.network.profile.NwProfileSettingsDefaultCurrencyBody
import com.jalronex.domain.entities.network.profile.NwProfileSettingsResponse
import com.jalronex.domain.entities.network.profile.PoaTokenResponse
import com.jalronex.domain.entities.network.profile.ProfileAmlResponse
import com.jalronex.domain.entities.network.profile.ProfileEmailOtpResponse
import com.jalronex.domain.entities.network.profile.ProfileInfoResponse
import com.jalronex.domain.entities.network.profile.ProfileOtpResponse
import com.jalronex.domain.entities.network.profile.ProfilePhoneOtpResponse
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import com.jalronex.domain.enums.profile.ProfileSectionType
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

    /**
     * Returns the profile's ProfileInfoResponse. As with every suspend call here that has a
     * declared return type, a non-2xx reply makes Retrofit throw HttpException instead of
     * returning.
     */
    @ProfileScoped
    @Authenticated
    @GET("profiles/{profileUuid}/info")
    suspend fun getProfileInfo(
        @Path("profileUuid") profileUuid: String
    ): ProfileInfoResponse

    /**
     * Retrofit repeats sectionTypes once per array element, as sectionTypes=A&sectionTypes=B; an
     * empty array sends no sectionTypes parameter at all.
     */
    @ProfileScoped
    @Authenticated
    @GET("profiles/{profileUuid}/sections")
    suspend fun getProfileSections(
        @Path("profileUuid") profileUuid: String,
        @Query("sectionTypes") sections: Array<ProfileSectionType>
    ): NwProfileResponse

    @ProfileScoped
    @GET("profiles/{profileUuid}/sections/approve")
    suspend fun approveProfileSection(
        @Path("profileUuid") profileUuid: String,
        @Query("sectionType") sectionType: ProfileSectionType,
        @Query("otpUuid") otpUuid: String,
        @Query("code") code: String
    ): ProfileAmlResponse

    /**
     * Resends the OTP for one section. The section is named twice: by sectionUuid in the path and
     * by sectionType in the query. The enum is sent through Retrofit's string conversion, which is
     * toString by default.
     */
    @ProfileScoped
    @Authenticated
    @POST("profiles/{profileUuid}/sections/{sectionUuid}/otp/resend")
    suspend fun resendSectionOtp(
        @Path("profileUuid") profileUuid: String,
        @Path("sectionUuid") sectionUuid: String,
        @Query("sectionType") sectionType: ProfileSectionType
    ): ProfileOtpResponse

    /**
     * submitPhoneSection, submitEmailSection and updateProfileLanguage all POST to
     * profiles/{profileUuid}/sections. Only the body type and the declared reply tell them apart;
     * here the reply is ProfilePhoneOtpResponse.
     */
    @ProfileScoped
    @Authenticated
    @POST("profiles/{profileUuid}/sections")
    suspend fun submitPhoneSection(
        @Path("profileUuid") profileUuid: String,
        @Body body: NwProfilePhoneBody
    ): ProfilePhoneOtpResponse

    /**
     * Same endpoint as submitPhoneSection, but with an email body and a ProfileEmailOtpResponse
     * reply.
     */
    @ProfileScoped
    @Authenticated
    @POST("profiles/{profileUuid}/sections")
    suspend fun submitEmailSection(
        @Path("profileUuid") profileUuid: String,
        @Body body: NwProfileEmailBody
    ): ProfileEmailOtpResponse

    /**
     * Starts an address refill, passing clientRequestKey as a query parameter. Its reply type,
     * PoaTokenResponse, is shared with the read call below and with both tax-remediation calls.
     */
    @ProfileScoped
    @Authenticated
    @POST("profiles/{profileUuid}/address-refill")
    suspend fun createAddressRefill(
        @Path("profileUuid") profileUuid: String,
        @Query("clientRequestKey") clientRequestKey: String
    ): PoaTokenResponse

    /**
     * Reads one address refill request by requestUuid and returns the same PoaTokenResponse shape
     * as createAddressRefill.
     */
    @ProfileScoped
    @Authenticated
    @GET("profiles/{profileUuid}/address-refill/{requestUuid}")
    suspend fun getAddressRefillToken(
        @Path("profileUuid") profileUuid: String,
        @Path("requestUuid") requestUuid: String
    ): PoaTokenResponse

    /**
     * Asks the backend to read the identity check's results from the verification provider once
     * the SDK reports the check approved. No body is read; the profile then carries the status.
     */
    @ProfileScoped
    @Authenticated
    @POST("profiles/{profileUuid}/sumsub-results")
    suspend fun fetchSumsubResults(
        @Path("profileUuid") profileUuid: String,
    )

    /**
     * Tells the backend that the EDD or proof-of-address documents were handed to the
     * verification provider, so it takes the provider's applicant for the profile. No body is read.
     */
    @ProfileScoped
    @Authenticated
    @POST("profiles/{profileUuid}/sumsub-credentials")
    suspend fun postSumsubCredentials(
        @Path("profileUuid") profileUuid: String,
    )

    /**
     * Mirrors createAddressRefill on the tax-remediation-refill path, with the same
     * clientRequestKey query and reply type.
     */
    @ProfileScoped
    @Authenticated
    @POST("profiles/{profileUuid}/tax-remediation-refill")
    suspend fun createTaxRemediationRefill(
        @Path("profileUuid") profileUuid: String,
        @Query("clientRequestKey") clientRequestKey: String
    ): PoaTokenResponse

    /**
     * Mirrors getAddressRefillToken for tax-remediation refills, reading one request by
     * requestUuid.
     */
    @ProfileScoped
    @Authenticated
    @GET("profiles/{profileUuid}/tax-remediation-refill/{requestUuid}")
    suspend fun getTaxRemediationRefill(
        @Path("profileUuid") profileUuid: String,
        @Path("requestUuid") requestUuid: String
    ): PoaTokenResponse

    /**
     * Declared without a return type, so only success or a thrown HttpException reaches the
     * caller, and the reply body is not read.
     */
    @ProfileScoped
    @Authenticated
    @POST("profiles/{profileUuid}/settings/default-currencies")
    suspend fun updateDefaultCurrencies(
        @Path("profileUuid") profileUuid: String,
        @Body body: NwProfileSettingsDefaultCurrencyBody
    )

    /**
     * Lists the profile's favourite trading pairs.
     */
    @ProfileScoped
    @Authenticated
    @GET("profiles/{profileUuid}/settings/trading-pairs/favorites")
    suspend fun getFavoritePairs(
        @Path("profileUuid") profileUuid: String
    ): NwFavoritesResponse

    /**
     * Adds a favourite pair. operationType and both currency codes are path segments, which
     * Retrofit URL-encodes, so a value containing a slash still stays one segment.
     */
    @ProfileScoped
    @Authenticated
    @POST("profiles/{profileUuid}/settings/trading-pairs/{operationType}/{sourceCurrency}/{targetCurrency}/favorites")
    suspend fun addFavoritePair(
        @Path("profileUuid") profileUuid: String,
        @Path("operationType") operationType: ExchangeOperationType,
        @Path("sourceCurrency") sourceCurrency: String,
        @Path("targetCurrency") targetCurrency: String
    )

    /**
     * Removes a pair added by addFavoritePair, using the identical path with DELETE instead of
     * POST; no reply body is read.
     */
    @ProfileScoped
    @Authenticated
    @DELETE("profiles/{profileUuid}/settings/trading-pairs/{operationType}/{sourceCurrency}/{targetCurrency}/favorites")
    suspend fun deleteFavoritePair(
        @Path("profileUuid") profileUuid: String,
        @Path("operationType") operationType: ExchangeOperationType,
        @Path("sourceCurrency") sourceCurrency: String,
        @Path("targetCurrency") targetCurrency: String
    )

    /**
     * Reads the settings of one NwProfileSettingType, which fills the type path segment through
     * Retrofit's string conversion.
     */
    @ProfileScoped
    @Authenticated
    @GET("profiles/{profileUuid}/settings/types/{type}")
    suspend fun getProfileSettings(
        @Path("profileUuid") profileUuid: String,
        @Path("type") type: NwProfileSettingType
    ): NwProfileSettingsResponse

    /**
     * Third caller of the shared sections POST; it sends a language body and reads no reply.
     */
    @ProfileScoped
    @Authenticated
    @POST("profiles/{profileUuid}/sections")
    suspend fun updateProfileLanguage(
        @Path("profileUuid") profileUuid: String,
        @Body body: NwProfileLanguageBody
    )

}

/*
 * Runs four mappers directly, with no Android runtime and no backend. Auth headers become
 * AuthData, a referral response becomes its program, a server error code passes through
 * ErrorCodeConverter, and a treasure hunt status becomes a flat TreasureHuntStatus. Inputs come
 * from Retrofit's Response.success or from inline JSON parsed by Gson, so each test fixes exactly
 * which fields are present.
 */
package com.jalronex.data

import app.referral.ReferralProgramResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jalronex.data.mappers.AuthMapper_Factory
import com.jalronex.data.mappers.ReferralProgramMapper_Factory
import com.jalronex.data.mappers.TreasureHuntMapper_Factory
import app.treasurehunt.model.TreasureHuntStatusResponse
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus
import com.jalronex.data.network.converters.ErrorCodeConverter
import com.jalronex.domain.entities.network.auth.AuthData
import com.jalronex.domain.entities.network.error.ErrorResponse
import com.jalronex.domain.enums.error.ErrorCode
import okhttp3.Headers.Companion.headersOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class MappersTest {

    @Test
    fun authResponseHeadersBecomeAuthData() {
        val mapper = AuthMapper_Factory.create().get()
        // The body is empty, so AuthData has to come from the X-Token, X-Refresh-Token and
        // X-Profile-Uuid headers alone.
        val response = Response.success(
            "".toResponseBody(),
            headersOf("X-Token", "access", "X-Refresh-Token", "refresh", "X-Profile-Uuid", "p-1"),
        )
        assertEquals(AuthData("access", "refresh", "p-1"), mapper.map(response))
        // A missing header gives an empty value, never null.
        assertEquals(AuthData("access", "", ""), mapper.map(Response.success("".toResponseBody(), headersOf("X-Token", "access"))))
    }

    @Test
    fun referralResponseBecomesProgramWithZeroStatsWhenAbsent() {
        // The JSON carries only program, access and details. friendsInvited and rewardsEarned
        // therefore come back as 0 and "0".
        val json = """{"program":{"rewardAmount":"10","rewardCurrency":"EUR"},"access":{"enabled":true},"details":{"referralCode":"ABC"}}"""
        val program = ReferralProgramMapper_Factory.create().get().map(Gson().fromJson(json, ReferralProgramResponse::class.java))
        assertEquals("10", program.rewardAmount)
        assertEquals("EUR", program.rewardCurrency)
        assertEquals(true, program.canAccess)
        assertEquals("ABC", program.referralCode)
        assertEquals(0, program.friendsInvited)
        assertEquals("0", program.rewardsEarned)
    }

    @Test
    fun serverErrorCodeBecomesDomainErrorCode() {
        val gson = GsonBuilder().registerTypeAdapter(ErrorCode::class.java, ErrorCodeConverter()).create()
        // Parses a minimal error body, letting the registered ErrorCodeConverter turn its code
        // field into an ErrorCode.
        fun code(name: String) = gson.fromJson("""{"code":"$name","message":"m"}""", ErrorResponse::class.java).code
        // Wire names that differ from the constant's name.
        assertEquals(ErrorCode.TOKEN_EXPIRED, code("JWT_EXPIRED"))
        assertEquals(ErrorCode.PHONE_ALREADY_ASSOCIATED, code("MSISDN_ALREADY_ASSOCIATED"))
        // A wire name equal to the constant's name maps straight across.
        assertEquals(ErrorCode.INCORRECT_OTP, code("INCORRECT_OTP"))
        // A code the app does not know is not an error of the whole response.
        assertEquals(ErrorCode.UNKNOWN, code("SOMETHING_NEW"))
        // Serialising writes the wire name JWT_EXPIRED rather than the constant's name, so the
        // converter works in both directions.
        assertEquals("\"JWT_EXPIRED\"", gson.toJson(ErrorCode.TOKEN_EXPIRED))
    }

    @Test
    fun treasureHuntStatusFlattensCampaignEligibilityOnboardingAndActivation() {
        // The response nests campaign, eligibility, onboarding and activation objects, with the
        // reward inside the campaign as amount and currency strings.
        val json = """{"campaign":{"uuid":"c-1","slug":"hunt","startDate":"2026-04-01","endDate":"2026-04-30","totalReward":{"amount":"50","currency":"EUR"}},""" +
            """"eligibility":{"isEligible":false,"reason":"KYC"},"onboarding":{"required":true,"completed":false},""" +
            """"activation":{"required":true,"kycRequired":true,"kycPassed":false,"activated":false}}"""
        val status = TreasureHuntMapper_Factory.create().get().map(Gson().fromJson(json, TreasureHuntStatusResponse::class.java))
        // The flat status lists, in order: the two dates, the reward amount and currency,
        // eligibility and its reason, onboarding's required and completed flags, then activation's
        // four flags.
        assertEquals(TreasureHuntStatus("2026-04-01", "2026-04-30", "50", "EUR", false, "KYC", true, false, true, true, false, false), status)
    }
}

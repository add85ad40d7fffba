/*
 * Fetches the referral program for a given promo code from referralApi and returns it converted by
 * referralProgramMapper.
 */
package app.repository

import api.ReferralProgramApi
import com.jalronex.data.mappers.ReferralProgramMapper

class ReferralRepository(
    private val referralApi: ReferralProgramApi,
    private val referralProgramMapper: ReferralProgramMapper,
) {

    suspend fun fetchReferralProgram(promoCode: String) =
        referralProgramMapper.map(referralApi.getReferralProgram(promoCode))


}

package app.interactor

import app.analytics.AnalyticsTracker
import app.rates2.ConsentRepositoryImpl
import app.rates2.ReferralProgramRepository
import app.repository.ConsentRepository
import com.jalronex.domain.entities.data.referral.ReferralProgram
import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse

/** The invite-friends screen's interactor: the user's referral program and the referral terms' consent. */
interface ReferralInteractor : AnalyticsTracker {
    val referralRepository: ReferralProgramRepository
    val consentRepository: ConsentRepository
}

/** The user's referral program (fetched once, then kept), as the invite screen loads it. */
suspend fun ReferralProgramRepository.getReferralData(): ReferralProgram = getReferralProgram()

/** The stored agreement of this type with its current version, as the invite screen checks it. */
suspend fun ConsentRepositoryImpl.fetchAgreementState(type: NwAgreementsUnsignedResponse.AgreementType): Agreement? =
    getAgreement(type)

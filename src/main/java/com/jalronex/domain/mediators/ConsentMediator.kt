/*
 * Declares consent and legal-document calls. Getters return consents, agreements and URLs, checks
 * report whether terms or the privacy policy are accepted, and senders record an accepted document
 * by its version number.
 */
package com.jalronex.domain.mediators

import com.jalronex.domain.entities.data.consent.agreements.AgreementsData
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.data.consent.termsofuse.TermsOfUseData
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

interface ConsentMediator {
    suspend fun getConsents(): List<ConsentData>

    suspend fun getAgreements(): AgreementsData

    suspend fun getHelpCenterUrl(): String

    /** Opens the user's live chat with support. */
    suspend fun getLiveChat()

    suspend fun isTermsOfUseAccepted(): Boolean

    suspend fun getTermsOfUseStaking(): TermsOfUseData

    suspend fun isTermsOfUseStakingAccepted(): Boolean

    suspend fun sendUsersTermsOfUseStaking(version: Int)

    suspend fun getTermsOfUseChallenges(): TermsOfUseData

    /**
     * Nullable result: callers must handle a missing URL.
     */
    suspend fun getFiatTCUrl(): String?

    suspend fun acceptFiatTC()

    suspend fun isPrivacyPolicyAccepted(): Boolean

    suspend fun sendUsersPrivacyPolicy(version: Int)

    suspend fun sendUsersTermsOfUse(version: Int)

    suspend fun sendConsents(
        marketing: Boolean,
        transactional: Boolean,
        promotional: Boolean,
        challenges: Boolean,
    )

    /**
     * Returns a String; unsubscribeConsent takes a uuid together with the same consent and channel
     * types.
     */
    suspend fun subscribeConsent(consentType: ConsentType, channelType: ChannelType): String

    suspend fun unsubscribeConsent(uuid: String, consentType: ConsentType, channelType: ChannelType)
}

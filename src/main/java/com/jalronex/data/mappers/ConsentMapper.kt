/*
 * Converts consent, terms-of-use, privacy-policy and agreement network objects into domain objects
 * by copying fields. Two agreement sources map to the same Agreement type and differ only in where
 * isNew and required come from.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.data.consent.privacypolicy.PrivacyPolicyData
import com.jalronex.domain.entities.data.consent.termsofuse.TermsOfUseData
import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsContentResponse
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse
import com.jalronex.domain.entities.network.consent.consent.NwConsentData
import com.jalronex.domain.entities.network.consent.privacypolicy.NwUsersPrivacyPolicyData
import com.jalronex.domain.entities.network.consent.termsofuse.NwTermsOfUseData
import com.jalronex.domain.entities.network.consent.termsofuse.NwUsersTermsOfUseData

class ConsentMapper {


    /**
     * Takes currentVersion here, while the per-user terms mapping below takes version; both fill
     * the same version field.
     */
    fun map(data: NwTermsOfUseData): TermsOfUseData {
        return TermsOfUseData(
            version = data.currentVersion,
            url = data.url
        )
    }
    fun map(data: NwUsersTermsOfUseData): TermsOfUseData {
        return TermsOfUseData(
            version = data.version,
            url = data.url
        )
    }

    fun map(data: NwUsersPrivacyPolicyData): PrivacyPolicyData {
        return PrivacyPolicyData(
            version = data.version,
            url = data.url
        )
    }

    fun map(data: NwConsentData): ConsentData {
        return ConsentData(
            uuid = data.uuid,
            consentType = data.consentType,
            channelType = data.channelType
        )
    }
    /**
     * createdAt is converted with toEpochMillis, so Agreement holds a millisecond value rather
     * than the network date object. isNew and required are copied from the response.
     */
    fun map(data: NwAgreementsUnsignedResponse.NwAgreement): Agreement {
        return Agreement(
            agreementType = data.agreementType,
            currentVersion = data.currentVersion,
            url = data.url,
            semanticVersion = data.semanticVersion,
            policyHeader = data.policyHeader,
            policyHeaderWithArticle = data.policyHeaderWithArticle,
            content = data.content,
            createdAt = data.createdAt.toEpochMillis(),
            isNew = data.isNew,
            required = data.required
        )
    }

    /**
     * The content response gives no isNew or required values, so both are set to false, and
     * readers of these flags always see false on this path.
     */
    fun map(data: NwAgreementsContentResponse.NwAgreementContent): Agreement {
        return Agreement(
            agreementType = data.agreementType,
            currentVersion = data.currentVersion,
            url = data.url,
            semanticVersion = data.semanticVersion,
            policyHeader = data.policyHeader,
            policyHeaderWithArticle = data.policyHeaderWithArticle,
            content = data.content,
            createdAt = data.createdAt.toEpochMillis(),
            isNew = false,
            required = false
        )
    }
}

/*
 * Looks up the version number and URL of four known agreement types in a list of AgreementVersion
 * entries, matching each entry by its exact type string. Every getter scans the list again on each
 * read, so nothing is cached and results follow the list as given.
 */
package com.jalronex.domain.entities.data.consent.agreements

data class AgreementsData(
    val versions: List<AgreementVersion>,
) {
    /**
     * Null when no entry has this type. With duplicate types, the first entry in list order wins,
     * so versions 3 then 5 yield 3.
     */
    val termsOfUseVersion: Int?
        get() = versions.firstOrNull { it.agreementType == TERMS_OF_USE_GENERAL }?.currentVersion

    val privacyPolicyVersion: Int?
        get() = versions.firstOrNull { it.agreementType == PRIVACY_POLICY_GENERAL }?.currentVersion

    val bestExecutionPolicyVersion: Int?
        get() = versions.firstOrNull { it.agreementType == BEST_EXECUTION_POLICY }?.currentVersion

    val custodyTermsAndConditionsVersion: Int?
        get() = versions.firstOrNull { it.agreementType == CUSTODY_TERMS_AND_CONDITIONS }?.currentVersion

    val termsOfUseUrl: String?
        get() = versions.firstOrNull { it.agreementType == TERMS_OF_USE_GENERAL }?.url

    val privacyPolicyUrl: String?
        get() = versions.firstOrNull { it.agreementType == PRIVACY_POLICY_GENERAL }?.url

    val bestExecutionPolicyUrl: String?
        get() = versions.firstOrNull { it.agreementType == BEST_EXECUTION_POLICY }?.url

    val custodyTermsAndConditionsUrl: String?
        get() = versions.firstOrNull { it.agreementType == CUSTODY_TERMS_AND_CONDITIONS }?.url

    /**
     * Each key is compared case-sensitively with agreementType, so any other spelling never
     * matches.
     */
    companion object {
        private const val TERMS_OF_USE_GENERAL = "TERMS_OF_USE_GENERAL"
        private const val PRIVACY_POLICY_GENERAL = "PRIVACY_POLICY_GENERAL"
        private const val BEST_EXECUTION_POLICY = "BEST_EXECUTION_POLICY"
        private const val CUSTODY_TERMS_AND_CONDITIONS = "CUSTODY_TERMS_AND_CONDITIONS"
    }
}

/*
 * Stand-in for the identity verification provider's applicant API as the verification SDK's
 * stand-in calls it (sns/applicant: the applicant's steps, their answers and the review), with
 * the provider's access token that providers/sumsub-kyc-access-token gives ("Bearer <jwt>");
 * and for the app backend's calls after the check (ProfileApi): POST profiles/{uuid}/sumsub-results
 * reads the applicant's approved review, and the profile takes its name and country and so is
 * verified; POST profiles/{uuid}/sumsub-credentials (the EDD and address flows) takes the
 * approved applicant's documents for the profile. Applicants are kept in BackendState.
 */
package backend

import com.google.gson.JsonObject
import java.util.Base64

/** An account's applicant at the provider: its answers to the steps and its review. */
class KycApplicant(val account: Account) {
    var answers: Map<String, String> = emptyMap()
    /** init (nothing sent), pending (sent, in review) or completed. */
    var reviewStatus = "init"
    /** GREEN (approved) or RED, once the review is completed. */
    var reviewAnswer: String? = null
    /** The backend took the applicant's documents (sumsub-credentials). */
    var credentialsTaken = false
}

object KycRoutes {

    /** The applicant's steps: each asks for one answer. */
    val STEPS = listOf("firstName" to "First name", "lastName" to "Last name", "country" to "Country (three-letter code)")

    fun register(server: BackendServer) = with(server) {
        route("GET", "sns/applicant") { call -> ok(applicantJson(call.applicant())) }
        route("POST", "sns/applicant/submit") { call ->
            val applicant = call.applicant()
            val body = call.json()
            val answers = STEPS.associate { (id, label) ->
                id to (body.str(id)?.trim()?.takeIf { it.isNotEmpty() } ?: fail(400, "VALIDATION_ERROR", "$label is missing"))
            }
            val country = answers.getValue("country").uppercase()
            if (!country.matches(Regex("[A-Z]{3}"))) fail(400, "VALIDATION_ERROR", "The country is not a three-letter code")
            applicant.answers = answers + ("country" to country)
            // The review is made at once: a country the market serves is approved.
            applicant.reviewStatus = "completed"
            applicant.reviewAnswer = if (call.state.market.countries.any { it.alpha3 == country }) "GREEN" else "RED"
            ok(applicantJson(applicant))
        }
        route("POST", "profiles/{profileUuid}/sumsub-results") { call ->
            val applicant = approved(call, call.profileAccount())
            applicant.account.firstName = applicant.answers["firstName"]
            applicant.account.lastName = applicant.answers["lastName"]
            applicant.account.countryAlpha3 = applicant.answers["country"]
            ok()
        }
        route("POST", "profiles/{profileUuid}/sumsub-credentials") { call ->
            approved(call, call.profileAccount()).credentialsTaken = true
            ok()
        }
    }

    private fun approved(call: Call, account: Account): KycApplicant =
        call.state.kycApplicants[account.userUuid]?.takeIf { it.reviewAnswer == "GREEN" }
            ?: fail(409, "VERIFICATION_NOT_APPROVED", "The applicant's review is not approved")

    /** The applicant of the provider's token: a KYC token of the stand-in, not expired. */
    private fun Call.applicant(): KycApplicant {
        val token = header("Authorization")?.removePrefix("Bearer ")?.trim() ?: fail(401, "UNAUTHORIZED", "No access token")
        val claims = runCatching {
            BackendServer.gson.fromJson(String(Base64.getUrlDecoder().decode(token.split('.')[1])), JsonObject::class.java)
        }.getOrNull()?.takeIf { it.str("kind") == "kyc" } ?: fail(401, "UNAUTHORIZED", "Not an access token of the provider")
        if (claims.get("exp").asLong <= state.now().epochSecond) fail(401, "TOKEN_EXPIRED", "The access token has expired")
        val account = state.accountByUser(claims.str("sub") ?: "") ?: fail(401, "UNAUTHORIZED", "No such applicant")
        return state.kycApplicants.getOrPut(account.userUuid) { KycApplicant(account) }
    }

    private fun applicantJson(applicant: KycApplicant) = obj(
        "steps" to STEPS.map { (id, label) -> obj("id" to id, "label" to label, "answer" to applicant.answers[id]) },
        "reviewStatus" to applicant.reviewStatus,
        "reviewAnswer" to applicant.reviewAnswer,
    )
}

/*
 * Stand-in for the app's REST backend: the profile, its sections (e-mail, phone, language...),
 * settings, favourite pairs, device tokens, referral programme and verification tokens
 * (ProfileApi, PushNotificationApi, ReferralProgramApi, EddTokenApi, FingerprintMarketingApi).
 */
package backend

import com.google.gson.JsonObject
import java.time.Duration

/** A changed e-mail or phone waiting for its code. */
class PendingSection(val account: Account, val type: String, val value: String, val otp: Otp)

object ProfileRoutes {

    fun register(server: BackendServer) = with(server) {
        route("GET", "profiles/{profileUuid}/info") { call ->
            val account = call.profileAccount()
            val verified = account.firstName != null && account.countryAlpha3 != null
            ok(obj(
                "alias" to account.alias,
                "verified" to verified,
                "blockingReason" to null,
                "createdAt" to account.createdAt,
                "blockedAt" to null,
                "deactivatedAt" to account.deactivatedAt,
                "additionalInfo" to obj(
                    "sverificationStatus" to when {
                        !account.eddRequested -> if (verified) "VERIFIED" else "NOT_INIT"
                        call.state.kycApplicants[account.userUuid]?.credentialsTaken == true -> "EDD_SUBMITTED"
                        else -> "EDD_NONPEP_PENDING"
                    },
                    "addressVerificationStatus" to null,
                    "proofOfAddressIsExpired" to false,
                    "tinMissing" to account.tinMissing,
                    "remediationStartedAt" to account.remediationStartedAt,
                    "remediationInfo" to account.remediationInfo.map { (request, answer) -> obj("requestId" to request, "answerId" to answer) },
                    // The account's current acquisition flow: its latest one not cancelled or dismissed.
                    "userAcquisitionFlow" to call.state.acquisitionFlows.lastOrNull { it.str("profileUuid") == account.profileUuid && it.str("status") != "CANCELED" && !it.has("dismissedAt") },
                ),
            ))
        }
        route("GET", "profiles/{profileUuid}/sections") { call ->
            val account = call.profileAccount()
            val wanted = call.queryAll("sectionTypes").toSet()
            ok(obj("sections" to SECTION_TYPES.filter { wanted.isEmpty() || it in wanted }.mapNotNull { section(account, it) }))
        }
        route("POST", "profiles/{profileUuid}/sections") { call -> submitSection(call) }
        // The app sends the code with no access token (its API marks no @Authenticated here): the code names the change.
        route("GET", "profiles/{profileUuid}/sections/approve") { call ->
            val account = call.state.accountByProfile(call.param("profileUuid")) ?: fail(404, "PROFILE_NOT_FOUND", "No such profile")
            val entry = call.state.pendingSections.entries.firstOrNull { (_, p) ->
                // The app's query names the phone section by its enum name (PHONE), its body by the wire name (MSISDN).
                p.account === account && p.type == call.requireQuery("sectionType").replace("PHONE", "MSISDN") && p.otp.uuid == call.requireQuery("otpUuid")
            } ?: fail(404, "OTP_INCORRECT", "No such change waits for a code")
            call.state.verifyOtp(entry.value.otp, entry.value.otp.uuid, call.requireQuery("code"))
            call.state.pendingSections.remove(entry.key)
            when (entry.value.type) {
                "EMAIL" -> {
                    if (call.state.accountByLogin(entry.value.value)?.let { it !== account } == true) {
                        fail(409, "EMAIL_ALREADY_ASSOCIATED", "The e-mail is taken")
                    }
                    account.email = entry.value.value
                }
                else -> {
                    account.phone = entry.value.value
                    account.phoneVerified = true
                }
            }
            ok(obj("result" to "PASSED"))
        }
        route("POST", "profiles/{profileUuid}/sections/{sectionUuid}/otp/resend") { call ->
            val account = call.profileAccount()
            val old = call.state.pendingSections[call.param("sectionUuid")]?.takeIf { it.account === account }
                ?: fail(404, "OTP_INCORRECT", "No change waits for a code")
            call.state.checkResend(old.otp)
            val otp = call.state.sendOtp(old.value)
            call.state.pendingSections[call.param("sectionUuid")] = PendingSection(account, old.type, old.value, otp)
            ok(obj("otpUuid" to otp.uuid, "otpResendAt" to otp.resendAt))
        }
        route("POST", "profiles/{profileUuid}/settings/default-currencies") { call ->
            val account = call.profileAccount()
            val code = call.string("currencyCode").uppercase()
            if (!call.state.market.isKnown(code)) fail(400, "UNSUPPORTED_OPERATION", "No currency $code")
            account.defaultCurrencies[if (call.state.market.isFiat(code)) "FIAT" else "CRYPTO"] = code
            if (call.state.market.isFiat(code)) account.dashboardCurrency = code
            ok()
        }
        route("GET", "profiles/{profileUuid}/settings/types/{type}") { call ->
            val account = call.profileAccount()
            if (call.param("type") != "DEFAULT_CURRENCY") fail(404, "SETTINGS_NOT_FOUND", "No setting ${call.param("type")}")
            ok(obj("uuid" to account.profileUuid, "data" to obj(
                "type" to "DEFAULT_CURRENCY",
                // The app's DEFAULT_CURRENCY setting reads the fiat code as currencyCode.
                "currencyCode" to (account.defaultCurrencies["FIAT"] ?: account.dashboardCurrency),
                "fiatCurrencyCode" to (account.defaultCurrencies["FIAT"] ?: account.dashboardCurrency),
                "cryptoCurrencyCode" to account.defaultCurrencies["CRYPTO"],
            )))
        }
        route("GET", "profiles/{profileUuid}/settings/trading-pairs/favorites") { call ->
            val account = call.profileAccount()
            ok(obj("favorites" to account.favoritePairs.map {
                val (type, source, target) = it.split('/')
                obj("sourceCurrency" to source, "targetCurrency" to target, "operationType" to type)
            }))
        }
        route("POST", "profiles/{profileUuid}/settings/trading-pairs/{operationType}/{sourceCurrency}/{targetCurrency}/favorites") { call ->
            val account = call.profileAccount()
            listOf(call.param("sourceCurrency"), call.param("targetCurrency")).forEach {
                if (!call.state.market.isKnown(it)) fail(400, "TRADING_PAIR_NOT_SUPPORTED", "No currency $it")
            }
            account.favoritePairs += favorite(call)
            ok()
        }
        route("DELETE", "profiles/{profileUuid}/settings/trading-pairs/{operationType}/{sourceCurrency}/{targetCurrency}/favorites") { call ->
            call.profileAccount().favoritePairs -= favorite(call)
            ok()
        }
        route("PUT", "profiles/{profileUuid}/device-tokens") { call ->
            call.profileAccount().deviceTokens += call.string("deviceToken")
            ok()
        }
        route("GET", "profiles/{profileUuid}/referral-program") { call ->
            val account = call.profileAccount()
            val invited = call.state.accounts.count { it.referredBy.equals(account.referralCode, ignoreCase = true) }
            ok(obj(
                "program" to obj("name" to "Invite friends", "description" to "Share your code; friends sign up with it.",
                    "rewardAmount" to REFERRAL_REWARD.toPlainString(), "rewardCurrency" to REFERRAL_CURRENCY),
                "access" to obj("enabled" to (account.deactivatedAt == null)),
                "details" to obj("referralCode" to account.referralCode,
                    "stats" to obj("friendsInvited" to invited, "rewardsEarned" to REFERRAL_REWARD.multiply(invited.toBigDecimal()).toPlainString())),
            ))
        }
        listOf("edd-token", "address-refill", "tax-remediation-refill").forEach { kind ->
            route("POST", "profiles/{profileUuid}/$kind") { call ->
                val account = call.profileAccount()
                ok(verificationToken(call, account, call.requireQuery("clientRequestKey"), kind))
            }
            route("GET", "profiles/{profileUuid}/$kind/{requestUuid}") { call ->
                val account = call.profileAccount()
                ok(verificationToken(call, account, call.param("requestUuid"), kind))
            }
        }
        route("POST", "fingerprints") { ok() }
        route("POST", "profiles/{profileUuid}/marketing-provider-tokens") { call -> call.profileAccount(); ok() }
    }

    private fun favorite(call: Call) =
        "${call.param("operationType")}/${call.param("sourceCurrency").uppercase()}/${call.param("targetCurrency").uppercase()}"

    /** A verification provider's access token for a request, ready at once and bound to it. */
    private fun verificationToken(call: Call, account: Account, requestUuid: String, kind: String) = obj(
        "uuid" to requestUuid,
        "accessToken" to call.state.jwt(account.userUuid, Duration.ofMinutes(20), mapOf("request" to requestUuid, "kind" to kind)),
        "status" to "READY",
        "errorDescription" to null,
    )

    private fun sectionUuid(account: Account, type: String) = account.sectionUuids.getOrPut(type) { java.util.UUID.randomUUID().toString() }

    private fun section(account: Account, type: String): JsonObject? {
        val base = { verified: Boolean, mutable: Boolean ->
            obj("uuid" to sectionUuid(account, type), "type" to type, "verified" to verified, "mutable" to mutable)
        }
        return when (type) {
            "EMAIL" -> base(true, true).apply { addProperty("email", account.email) }
            "MSISDN" -> account.phone?.let { base(account.phoneVerified, true).apply { addProperty("msisdn", it) } }
            "PERSONAL_DATA" -> account.firstName?.let {
                base(true, false).apply { addProperty("firstName", it); addProperty("lastName", account.lastName) }
            }
            "COUNTRY" -> account.countryAlpha3?.let { base(true, false).apply { addProperty("countryAlpha3Code", it) } }
            "LANGUAGE" -> base(true, true).apply {
                addProperty("language", account.language.substringBefore('-'))
                addProperty("languageDesignator", account.language)
            }
            "DASHBOARD_CURRENCY" -> base(true, true).apply { addProperty("currencyCode", account.dashboardCurrency) }
            else -> null
        }
    }

    private fun submitSection(call: Call): Reply {
        val account = call.profileAccount()
        val body = call.json()
        return when (val type = call.string("sectionType")) {
            "EMAIL", "MSISDN" -> {
                val field = if (type == "EMAIL") "email" else "msisdn"
                val value = call.string(field).trim()
                if (type == "EMAIL" && !value.contains('@')) fail(400, "VALIDATION_ERROR", "Not an e-mail address")
                if (type == "MSISDN" && !value.removePrefix("+").all { it.isDigit() || it == ' ' }) fail(400, "PHONE_INVALID", "Not a phone number")
                val taken = call.state.accounts.any { it !== account && (if (type == "EMAIL") it.email.equals(value, true) else it.phone == value) }
                if (taken) fail(409, if (type == "EMAIL") "EMAIL_ALREADY_ASSOCIATED" else "MSISDN_ALREADY_ASSOCIATED", "Used by another account")
                val uuid = body.str("uuid") ?: sectionUuid(account, type)
                val otp = call.state.sendOtp(value)
                call.state.pendingSections[uuid] = PendingSection(account, type, value, otp)
                ok(obj("uuid" to uuid, "type" to type, "verified" to false, "mutable" to true, field to value,
                    "otpUuid" to otp.uuid, "otpResendAt" to otp.resendAt))
            }
            "LANGUAGE" -> {
                account.language = call.string("language")
                ok()
            }
            "DASHBOARD_CURRENCY" -> {
                val code = call.string("currencyCode").uppercase()
                if (!call.state.market.isFiat(code)) fail(400, "UNSUPPORTED_OPERATION", "No fiat currency $code")
                account.dashboardCurrency = code
                ok()
            }
            "PERSONAL_DATA" -> {
                account.firstName = call.string("firstName")
                account.lastName = body.str("lastName")
                ok()
            }
            "COUNTRY" -> {
                val code = call.string("countryAlpha3Code").uppercase()
                if (call.state.market.countries.none { it.alpha3 == code }) fail(400, "INVALID_COUNTRY_CODE", "No country $code")
                account.countryAlpha3 = code
                ok()
            }
            else -> fail(400, "VALIDATION_ERROR", "No section type $type")
        }
    }

    /** What a friend who signs up with the profile's referral code earns it. */
    private val REFERRAL_REWARD = java.math.BigDecimal("10")
    private const val REFERRAL_CURRENCY = "EUR"

    private val SECTION_TYPES = listOf("EMAIL", "MSISDN", "PERSONAL_DATA", "COUNTRY", "LANGUAGE", "DASHBOARD_CURRENCY", "ADDRESS")
}

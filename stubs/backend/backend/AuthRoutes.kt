/*
 * Stand-in for the app's REST backend: sign-up and log-in (auth sessions, one-time codes,
 * passwords), tokens, password change and reset (AuthApi, apiv2.AuthV2Api, PasswordOtpApi,
 * PasswordSessionApi, AmlPasswordApi, PasscodeApi).
 *
 * One auth session serves both: it is opened for an e-mail, a code is sent and checked, then a new
 * user creates a password (CREATE_PASSWORD) and a known one enters theirs (VERIFY_PASSWORD). The
 * tokens come back in the X-Token, X-Refresh-Token and X-Profile-Uuid headers.
 */
package backend

import com.google.gson.JsonObject

object AuthRoutes {

    fun register(server: BackendServer) = with(server) {
        route("POST", "auth-sessions") { createSession(it) }
        route("GET", "auth-sessions/{authSessionUuid}/geofencing") { call ->
            val session = session(call)
            ok(obj(
                "sessionState" to session.state,
                "authSessionExpiredAt" to session.expiresAt,
                "vpnDetected" to call.state.vpnDetected,
                "countryRestricted" to call.state.countryRestricted,
            ))
        }
        route("POST", "auth-sessions/{authSessionUuid}/otp") { requestOtp(it) }
        route("POST", "auth-sessions/{authSessionUuid}/otp/verify") { verifyOtp(it) }
        route("POST", "auth-sessions/{authSessionUuid}/password/verify") { verifyPassword(it) }
        route("POST", "auth-sessions/{authSessionUuid}/password/create") { createPassword(it) }
        route("POST", "auth-sessions/{authSessionUuid}/password/forgot") { forgotPassword(it) }
        route("POST", "auth-sessions/{authSessionUuid}/blacklist-emails") { call ->
            session(call).blacklistEmails += call.string("email")
            call.state.accountByLogin(call.string("email"))?.consents?.put("EMAIL", false)
            ok()
        }
        route("POST", "auth-sessions/{authSessionUuid}/subscribe") { call -> subscribe(call, session(call).login) }
        route("POST", "send/subscription/email") { call -> subscribe(call, call.string("email")) }

        route("POST", "auth/refresh") { call ->
            val refreshToken = call.header("X-Refresh-Token")?.takeIf { it.isNotEmpty() }
                ?: fail(401, "REFRESH_TOKEN_NOT_FOUND", "No refresh token")
            ok(headers = call.state.refresh(refreshToken))
        }
        route("POST", "auth/logout") { call ->
            call.state.revokeTokens(call.account(), call.header("X-Refresh-Token")?.takeIf { it.isNotEmpty() })
            ok()
        }
        route("POST", "auth/geofencing") { call ->
            val account = call.account()
            val vpn = call.json().get("vpnDetected")?.asBoolean ?: false
            // The stand-in has no address lookup: the account's country stands for where the user is.
            val restricted = call.state.market.countries.any { it.alpha3 == account.countryAlpha3 && !it.allowed }
            ok(obj("vpnDetected" to vpn, "countryRestricted" to restricted))
        }
        route("GET", "auth/accounts/deactivate/check-feasibility") { call -> checkFeasibility(call, call.account()); ok() }
        route("POST", "auth/accounts/deactivate") { call ->
            val account = call.account()
            if (call.state.hashPassword(call.string("password")) != account.passwordHash) {
                fail(400, "INCORRECT_PASSWORD", "Wrong password")
            }
            checkFeasibility(call, account)
            account.deactivatedAt = call.state.now()
            call.state.revokeTokens(account)
            ok()
        }
        route("GET", "countries") { call ->
            // The app reads only the X-Country header: the country of the caller's locale.
            val region = call.header("Accept-Language")?.split(',')?.first()?.split('-', '_')?.getOrNull(1)
            val country = call.state.market.countries.firstOrNull { it.alpha2.equals(region, ignoreCase = true) }
                ?: call.state.market.countries.first()
            ok(json(call.state.market.countries.map { it.toJson() }), mapOf("X-Country" to country.alpha2))
        }
        route("GET", "providers/sumsub-kyc-access-token") { call ->
            val account = call.profileAccount(call.requireQuery("profileUuid"))
            ok(obj("token" to call.state.jwt(account.userUuid, java.time.Duration.ofMinutes(20), mapOf("kind" to "kyc"))))
        }
        route("POST", "zendesk-messaging/jwt") { call ->
            val account = call.account()
            ok(obj("jwt" to call.state.jwt(account.userUuid, java.time.Duration.ofHours(1), mapOf("email" to account.email, "external_id" to account.userUuid))))
        }
        route("POST", "operations/token") { call ->
            val account = call.account()
            ok(obj("jwt" to call.state.jwt(account.userUuid, java.time.Duration.ofMinutes(5), mapOf("scope" to "operations"))))
        }

        route("POST", "password-sessions") { call ->
            val ps = PasswordSession(call.state.uuid(), call.account(), forgot = false)
            call.state.passwordSessions[ps.uuid] = ps
            ok(obj("changePasswordSessionUuid" to ps.uuid, "sourceType" to "EMAIL"))
        }
        route("POST", "password-sessions/{uuid}/password/verify") { call ->
            val ps = passwordSession(call, forgot = false)
            if (call.state.hashPassword(call.string("password")) != ps.account.passwordHash) {
                fail(400, "INCORRECT_PASSWORD", "Wrong password")
            }
            ps.passwordToken = call.state.randomToken()
            ok(obj("changePasswordSessionUuid" to ps.uuid, "token" to ps.passwordToken))
        }
        route("POST", "password-sessions/{uuid}/otp") { call ->
            val ps = passwordSession(call, forgot = false)
            if (ps.passwordToken == null) fail(409, "CHANGE_PASSWORD_SESSION_UNEXPECTED_STATE", "Enter the current password first")
            sendPasswordOtp(call, ps, "changePasswordSessionUuid")
        }
        route("POST", "password-sessions/{uuid}/otp/verify") { call ->
            verifyPasswordOtp(call, passwordSession(call, forgot = false), "changePasswordSessionUuid")
        }
        route("POST", "password-sessions/{uuid}/confirm") { call ->
            val ps = passwordSession(call, forgot = false)
            val body = call.json()
            if (ps.passwordToken == null || body.str("passwordToken") != ps.passwordToken) {
                fail(400, "INCORRECT_PASSWORD_OR_OTP", "The password was not verified")
            }
            confirmNewPassword(call, ps, body)
        }
        route("POST", "password-sessions/forgot") { call ->
            val key = call.string("uuid")
            val account = call.state.accountByUser(key) ?: call.state.accountByLogin(key)
                ?: fail(404, "USER_NOT_FOUND", "No such user")
            val ps = PasswordSession(call.state.uuid(), account, forgot = true)
            call.state.passwordSessions[ps.uuid] = ps
            ok(obj("forgotPasswordSessionUuid" to ps.uuid))
        }
        route("POST", "password-sessions/{uuid}/forgot/otp") { call ->
            sendPasswordOtp(call, passwordSession(call, forgot = true), "forgotPasswordSessionUuid")
        }
        route("POST", "password-sessions/{uuid}/forgot/otp/verify") { call ->
            val reply = verifyPasswordOtp(call, passwordSession(call, forgot = true), "forgotPasswordSessionUuid")
            (reply.body as JsonObject).addProperty("authKycStatus", "KYC_NOT_STARTED")
            reply
        }
        route("POST", "password-sessions/{uuid}/forgot/confirm") { call ->
            confirmNewPassword(call, passwordSession(call, forgot = true), call.json())
        }
        route("POST", "actions/{sessionUuid}/tokens/forgot-password") { call ->
            val session = call.state.authSessions[call.param("sessionUuid")]
                ?: fail(404, "AUTH_SESSION_EXPIRED", "No such auth session")
            if (session.state != "FORGOT_PASSWORD") fail(409, "FORGOT_PASSWORD_SESSION_UNEXPECTED_STATE", "Not resetting")
            if (call.string("userUuid") != session.userUuid) fail(403, "PERMISSION_DENIED", "Another user")
            ok(obj("token" to call.state.jwt(session.userUuid, java.time.Duration.ofMinutes(10)), "ttl" to 600))
        }
        route("POST", "passcode/password/verify") { call ->
            val account = call.account()
            if (call.state.hashPassword(call.string("password")) != account.passwordHash) {
                fail(400, "INCORRECT_PASSWORD", "Wrong password")
            }
            ok()
        }
    }

    private fun createSession(call: Call): Reply {
        val state = call.state
        val body = call.json()
        val login = call.string("source").trim()
        if (!EMAIL.matches(login)) fail(400, "VALIDATION_ERROR", "Not an e-mail address: $login")
        val account = state.accountByLogin(login)
        if (account?.deactivatedAt != null) fail(403, "USER_DEACTIVATED", "The account is deactivated")
        val referral = body.str("referralCode")?.takeIf { it.isNotBlank() }
        val referralStatus = when {
            referral == null -> "NOT_PROVIDED"
            account != null -> "NOT_APPLICABLE"
            state.accounts.any { it.referralCode.equals(referral, ignoreCase = true) } -> "VALID"
            else -> fail(400, "REFERRAL_CODE_INVALID", "No such referral code")
        }
        val session = AuthSession(
            uuid = state.uuid(),
            login = login,
            deviceUuid = body.str("deviceUuid").orEmpty(),
            language = body.str("language").orEmpty(),
            expiresAt = state.now().plus(BackendState.AUTH_SESSION_TTL),
            userUuid = account?.userUuid ?: state.uuid(),
            isNewUser = account == null,
            referralCode = referral.takeIf { referralStatus == "VALID" },
        )
        state.authSessions[session.uuid] = session
        return ok(obj(
            "authSessionUuid" to session.uuid,
            "sessionState" to session.state,
            "authSessionExpiredAt" to session.expiresAt,
            "userUuid" to session.userUuid,
            "referralCodeStatus" to referralStatus,
        ))
    }

    private fun requestOtp(call: Call): Reply {
        val session = session(call)
        if (session.state != "OTP") fail(409, "AUTH_SESSION_EXPIRED", "The code of this session is already confirmed")
        if (session.otpsSent >= BackendState.OTPS_PER_SESSION) fail(429, "AUTH_SESSION_OTP_LIMIT_EXCEEDED", "Too many codes")
        if (call.state.captchaRequired && !call.state.captchaTokens.remove(call.header("X-Captcha-Token"))) {
            fail(400, "INCORRECT_CAPTCHA_TOKEN", "Solve the captcha first")
        }
        call.state.checkResend(session.otp)
        val otp = call.state.sendOtp(session.login)
        session.otp = otp
        session.otpsSent++
        return ok(obj(
            "authSessionUuid" to session.uuid,
            "authSessionExpiredAt" to session.expiresAt,
            "sessionState" to session.state,
            "otpUuid" to otp.uuid,
            "otpResendAt" to otp.resendAt,
            "userUuid" to session.userUuid,
        ))
    }

    private fun verifyOtp(call: Call): Reply {
        val session = session(call)
        if (session.state != "OTP") fail(409, "AUTH_SESSION_EXPIRED", "The code of this session is already confirmed")
        val body = call.body as? JsonObject
        val code = call.query("code") ?: body?.str("code") ?: body?.str("otpCode")
            ?: fail(400, "VALIDATION_ERROR", "Missing code")
        val otp = session.otp
        call.state.verifyOtp(otp, call.query("otpUuid") ?: body?.str("otpUuid"), code)
        session.state = when {
            session.isNewUser -> "CREATE_PASSWORD"
            call.state.accountByUser(session.userUuid)?.blocked == true -> "BLACKLISTED"
            else -> "VERIFY_PASSWORD"
        }
        session.otpToken = call.state.randomToken()
        return ok(obj(
            "userUuid" to session.userUuid,
            "authSessionUuid" to session.uuid,
            "sessionState" to session.state,
            "authSessionExpiredAt" to session.expiresAt,
            "otpToken" to session.otpToken,
            "otpUuid" to otp!!.uuid,
            "otpExpiredAt" to otp.expiresAt,
        ))
    }

    private fun verifyPassword(call: Call): Reply {
        val session = session(call)
        if (session.state != "VERIFY_PASSWORD") fail(409, "AUTH_SESSION_EXPIRED", "No password is expected in state ${session.state}")
        val body = call.json()
        val otpToken = body.str("otpToken") ?: call.header("X-Token")
        if (otpToken != session.otpToken) fail(403, "PERMISSION_DENIED", "The code of this session was not confirmed")
        val account = call.state.accountByUser(session.userUuid) ?: fail(404, "USER_NOT_FOUND", "No such user")
        if (session.wrongPasswords >= PASSWORD_MAX_WRONG) {
            fail(429, "PASSWORD_VERIFICATION_TOO_MANY_ATTEMPTS", "Too many wrong passwords")
        }
        if (call.state.hashPassword(call.string("password")) != account.passwordHash) {
            session.wrongPasswords++
            fail(400, "INCORRECT_PASSWORD", "Wrong password")
        }
        session.state = "FINISH"
        return ok(headers = call.state.issueTokens(account))
    }

    private fun createPassword(call: Call): Reply {
        val session = session(call)
        if (session.state != "CREATE_PASSWORD" && session.state != "FORGOT_PASSWORD") {
            fail(409, "AUTH_SESSION_EXPIRED", "No new password is expected in state ${session.state}")
        }
        val password = call.string("password")
        checkNewPassword(password, call.json().str("repeatedPassword"))
        val account = if (session.state == "FORGOT_PASSWORD") {
            // A reset (its code and identity check passed): the account takes the new password.
            val known = call.state.accountByUser(session.userUuid) ?: fail(404, "USER_NOT_FOUND", "No such user")
            known.passwordHash = call.state.hashPassword(password)
            call.state.revokeTokens(known)
            known
        } else {
            if (call.state.accountByLogin(session.login) != null) fail(409, "EMAIL_ALREADY_ASSOCIATED", "The e-mail is taken")
            call.state.createAccount(session, password)
        }
        call.json().getAsJsonObject("agreementVersions")?.entrySet()?.forEach { (field, version) ->
            val type = ReferenceRoutes.ACCEPT_FIELDS[field]
            if (type != null && !version.isJsonNull) account.agreements[type] = version.asInt
        }
        session.state = "FINISH"
        return ok(headers = call.state.issueTokens(account))
    }

    private fun forgotPassword(call: Call): Reply {
        val session = session(call)
        val otpToken = (call.body as? JsonObject)?.str("otpToken") ?: call.query("otpToken") ?: call.header("X-Token")
        if (session.otpToken == null || otpToken != session.otpToken) {
            fail(403, "PERMISSION_DENIED", "The code of this session was not confirmed")
        }
        if (session.isNewUser) fail(404, "USER_NOT_FOUND", "No account for ${session.login}")
        session.state = "FORGOT_PASSWORD"
        return ok(obj(
            "userUuid" to session.userUuid,
            "authSessionUuid" to session.uuid,
            "sessionState" to session.state,
            "authSessionExpiredAt" to session.expiresAt,
            "kycStatus" to "KYC_NOT_STARTED",
            "sumsubToken" to null,
        ))
    }

    private fun subscribe(call: Call, email: String): Reply {
        val account = call.state.accountByLogin(email)
        val already = account?.consents?.get("NEWSLETTER") == true
        account?.consents?.put("NEWSLETTER", true)
        if (!already) call.state.sendOtp(email)
        return ok(obj("notificationStatus" to if (already) "NOTIFICATION_NOT_NEEDED" else "NOTIFICATION_SENT"))
    }

    private fun checkFeasibility(call: Call, account: Account) {
        val funded = call.state.walletsOf(account).any { it.balance.signum() != 0 } ||
            call.state.fiatWalletsOf(account).any { it.balance.signum() != 0 }
        if (funded) fail(400, "WALLET_BALANCE_IS_NOT_ZERO", "Empty the wallets first")
        if (call.state.market.stakingsOf(account).any { it.active }) {
            fail(400, "PROFILE_MUST_NOT_HAVE_ACTIVE_TRANSACTION", "End the stakings first")
        }
    }

    private fun sendPasswordOtp(call: Call, ps: PasswordSession, idName: String): Reply {
        call.state.checkResend(ps.otp)
        val otp = call.state.sendOtp(ps.account.email)
        ps.otp = otp
        return ok(obj(idName to ps.uuid, "otpUuid" to otp.uuid, "otpResendAt" to otp.resendAt))
    }

    private fun verifyPasswordOtp(call: Call, ps: PasswordSession, idName: String): Reply {
        call.state.verifyOtp(ps.otp, call.query("otpUuid"), call.requireQuery("code"))
        ps.otpToken = call.state.randomToken()
        return ok(obj(idName to ps.uuid, "token" to ps.otpToken))
    }

    private fun confirmNewPassword(call: Call, ps: PasswordSession, body: JsonObject): Reply {
        if (ps.otpToken == null || body.str("otpToken") != ps.otpToken) {
            fail(400, "INCORRECT_PASSWORD_OR_OTP", "The code was not confirmed")
        }
        val password = call.string("password")
        checkNewPassword(password, body.str("repeatedPassword"))
        ps.account.passwordHash = call.state.hashPassword(password)
        ps.done = true
        call.state.passwordSessions.remove(ps.uuid)
        call.state.revokeTokens(ps.account)
        return ok(headers = call.state.issueTokens(ps.account))
    }

    private fun checkNewPassword(password: String, repeated: String?) {
        if (repeated != null && repeated != password) fail(400, "VALIDATION_ERROR", "The passwords differ")
        if (password.length < 8 || password.none { it.isDigit() } || password.none { it.isLetter() }) {
            fail(400, "VALIDATION_ERROR", "A password needs 8 characters, letters and digits")
        }
    }

    private fun session(call: Call): AuthSession {
        val session = call.state.authSessions[call.param("authSessionUuid")]
            ?: fail(404, "AUTH_SESSION_EXPIRED", "No such auth session")
        if (call.state.now().isAfter(session.expiresAt)) fail(400, "AUTH_SESSION_EXPIRED", "The auth session has expired")
        return session
    }

    private fun passwordSession(call: Call, forgot: Boolean): PasswordSession {
        val ps = call.state.passwordSessions[call.param("uuid")]?.takeIf { it.forgot == forgot }
            ?: fail(404, "CHANGE_PASSWORD_SESSION_NOT_FOUND", "No such password session")
        if (!forgot && ps.account !== call.account()) fail(403, "PERMISSION_DENIED", "Not your session")
        return ps
    }

    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    private const val PASSWORD_MAX_WRONG = 5
}

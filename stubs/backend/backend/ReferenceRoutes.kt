/*
 * Stand-in for the app's REST backend: reference data and the calls around the start of the app
 * (ReferenceDataApi, FeatureToggleApi, ErrorDescriptionApi, ConsentApi, SettingsApi,
 * RestrictedOperationApi, MercuryoCallbackApi, FrontendEventsApi), answered from the market's
 * lists and from what each account accepted.
 */
package backend

import java.time.Instant

object ReferenceRoutes {

    fun register(server: BackendServer) = with(server) {
        // The calling code without its plus: the app writes "+${callingCode}".
        route("GET", "phones") { call ->
            ok(obj("phones" to call.state.market.countries.map {
                obj("countryCode" to it.alpha2, "countryNameEn" to it.name, "callingCode" to it.callingCode.removePrefix("+"),
                    "leadingDigits" to null, "example" to it.example, "allow" to it.allowed, "active" to it.allowed)
            }))
        }
        route("GET", "countries/alpha2/{code}") { call -> ok(country(call) { it.alpha2 }) }
        route("GET", "countries/alpha3/{code}") { call -> ok(country(call) { it.alpha3 }) }
        route("GET", "currencies/fiat") { call ->
            ok(obj("currencies" to call.state.market.fiatCurrencies.map {
                obj("currencyCode" to it.code, "numericCode" to it.numericCode, "name" to it.name, "symbol" to it.symbol,
                    "direction" to "LTR", "minorUnit" to 2, "countryAlpha2Code" to it.country)
            }))
        }
        route("GET", "currencies/fiat/dashboard") { call ->
            ok(obj("fiatCurrencies" to call.state.market.fiatCurrencies.map { it.code }))
        }
        route("GET", "currencies/crypto") { call ->
            val explorer = "http://${call.header("Host") ?: "127.0.0.1"}/documents/EXPLORER"
            ok(obj("currencies" to cryptoList(call).mapIndexed { order, it ->
                obj("code" to it.code, "name" to it.name, "minorUnit" to it.minorUnit, "network" to it.network,
                    "isCoin" to (it.network != "ETHEREUM" || it.code == "ETH"), "browserUrl" to "$explorer/1",
                    "isEnabled" to (it.code !in call.state.restrictedCurrencies),
                    "transactionSearchPrefix" to "?tx=", "accountSearchPrefix" to "?address=",
                    "isStableCoin" to it.stable, "type" to (if (it.code in call.state.tradeOnlyCurrencies) "TRADE_ONLY" else "REGULAR"), "order" to order)
            }))
        }
        route("GET", "currencies/crypto/images") { call ->
            ok(obj("images" to cryptoList(call).map {
                val hue = (it.code.hashCode() and 0xffffff).toString(16).padStart(6, '0')
                obj("currencyCode" to it.code, "blockchainNetwork" to it.network, "image" to null,
                    "colors" to obj("primary" to "#$hue", "secondary" to "#FFFFFF", "primaryButtonText" to "#FFFFFF", "secondaryButtonText" to "#$hue"))
            }))
        }
        route("GET", "maintenances/modes") { call ->
            val until = call.state.maintenanceUntil?.takeIf { call.state.now().isBefore(it) }
            ok(obj("maintenanceMode" to (until != null), "to" to until))
        }
        route("GET", "platforms/{platform}/supported-versions") { call ->
            ok(obj("versions" to call.state.supportedVersions[call.param("platform").uppercase()].orEmpty()))
        }
        route("GET", "features") { call ->
            call.requireQuery("platform")
            val profile = call.query("profileUuid")
            ok(obj("features" to call.state.featureToggles + call.state.profileFeatureToggles[profile].orEmpty()))
        }
        route("GET", "error-descriptions") { call ->
            val code = call.requireQuery("errorCode")
            ok(obj(
                "serviceCode" to call.requireQuery("serviceCode"),
                "errorCode" to code,
                "description" to code.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() } + ".",
                "language" to (call.query("language") ?: "en"),
            ))
        }
        route("GET", "help-center/info") { call -> call.account(); ok(obj("url" to documentUrl(call, "HELP_CENTER", 1))) }
        // The support screen's live chat: support is asked to open a chat with the account; the reply has no body.
        route("POST", "help-center/live-chat") { call -> val account = call.account(); synchronized(account) { account.liveChatRequests++ }; ok() }
        route("GET", "documents/{type}/{version}") { call ->
            val version = call.param("version").toIntOrNull() ?: fail(404, "NOT_FOUND", "No such document")
            Reply(200, text = "${call.param("type").replace('_', ' ')}, version $version.\n\nThe text served by the backend stand-in.")
        }

        route("GET", "agreements") { call ->
            val types = call.queryAll("agreementTypes").ifEmpty { AGREEMENTS.keys - FIAT_TERMS }
            ok(obj("versions" to types.map { agreementJson(call, it) }))
        }
        route("GET", "users/{userUuid}/agreements/unsigned") { call ->
            val account = call.state.accountByUser(call.param("userUuid")) ?: fail(404, "USER_NOT_FOUND", "No such user")
            ok(obj("agreements" to (AGREEMENTS.keys - FIAT_TERMS).filter { (account.agreements[it] ?: 0) < AGREEMENTS.getValue(it) }
                .map { agreementJson(call, it) }))
        }
        route("GET", "users/{userUuid}/agreements/check") { call ->
            val account = call.account()
            if (account.userUuid != call.param("userUuid")) fail(403, "PERMISSION_DENIED", "Another user")
            ok(obj("agreements" to call.queryAll("agreementTypes")
                .filter { (account.agreements[it] ?: 0) < (AGREEMENTS[it] ?: 0) }.map { agreementJson(call, it) }))
        }
        route("POST", "users/{userUuid}/agreements") { call ->
            val account = call.state.accountByUser(call.param("userUuid")) ?: fail(404, "USER_NOT_FOUND", "No such user")
            ACCEPT_FIELDS.forEach { (field, type) -> call.json().get(field)?.takeUnless { it.isJsonNull }?.let { account.agreements[type] = it.asInt } }
            ok()
        }
        listOf("terms-of-use" to "TERMS_OF_USE_GENERAL", "terms-of-use-staking" to "TERMS_OF_USE_STAKING",
            "terms-of-use-fiat" to FIAT_TERMS, "private-policies" to "PRIVACY_POLICY_GENERAL").forEach { (path, type) ->
            route("GET", "users/$path") { call ->
                val account = call.account()
                // The staking terms and the privacy policy have their own codes (the app's ErrorCode.USER_TERMS_OF_USE_STAKING_NOT_FOUND, USER_PRIVATE_POLICY_NOT_FOUND).
                val version = account.agreements[type] ?: fail(404,
                    if (type == "TERMS_OF_USE_STAKING") "USER_TERMS_OF_USE_STAKING_NOT_FOUND" else if (type == "PRIVACY_POLICY_GENERAL") "USER_PRIVATE_POLICY_NOT_FOUND" else "USER_TERMS_OF_USE_NOT_FOUND", "Not accepted")
                ok(obj("version" to version, "url" to documentUrl(call, type, version), "createdAt" to account.createdAt))
            }
            route("POST", "users/$path") { call ->
                val account = call.account()
                val body = call.json()
                val version = listOf("termsOfUseVersion", "privacyPolicyVersion", "privatePolicyVersion", "version").firstNotNullOfOrNull { body.get(it) }?.asInt
                    ?: fail(400, "VALIDATION_ERROR", "Missing version")
                if (version != AGREEMENTS[type]) fail(400, "TERMS_OF_USE_NOT_ACCEPTED", "Version $version is not current")
                account.agreements[type] = version
                ok(if (type == FIAT_TERMS) obj("uuid" to (body.str("uuid") ?: call.state.uuid())) else null)
            }
        }
        listOf("terms-of-use-challenges" to "TERMS_OF_USE_CHALLENGE", "terms-of-use-staking" to "TERMS_OF_USE_STAKING",
            "terms-of-use-fiat" to FIAT_TERMS).forEach { (path, type) ->
            route("GET", path) { call -> ok(obj("currentVersion" to AGREEMENTS[type], "url" to documentUrl(call, type, AGREEMENTS.getValue(type)))) }
        }
        route("GET", "consents") { call ->
            val account = call.state.accountByUser(call.requireQuery("userUuid")) ?: fail(404, "USER_NOT_FOUND", "No such user")
            ok(obj("consents" to account.consents.filterValues { it }.keys.map {
                val (consent, channel) = it.split('/').let { parts -> parts[0] to parts.getOrElse(1) { "EMAIL" } }
                obj("uuid" to it, "consentType" to consent, "channelType" to channel, "createdAt" to account.createdAt)
            }))
        }
        route("POST", "consents") { call ->
            val userUuid = call.requireQuery("userUuid")
            // A new user's consents come before the password, while the account is still the auth session's.
            val consents = call.state.accountByUser(userUuid)?.consents
                ?: call.state.authSessions.values.firstOrNull { it.isNewUser && it.userUuid == userUuid && it.state == "CREATE_PASSWORD" }?.consents
                ?: fail(404, "USER_NOT_FOUND", "No such user")
            call.json().getAsJsonArray("consents")?.forEach { element ->
                val consent = element.asJsonObject
                consents["${consent.str("consentType")}/${consent.str("channelType") ?: "EMAIL"}"] = true
            }
            ok()
        }
        route("POST", "consents/unsubscribe") { call ->
            val account = call.state.accountByUser(call.requireQuery("userUuid")) ?: fail(404, "USER_NOT_FOUND", "No such user")
            account.consents["${call.requireQuery("consentType")}/${call.requireQuery("channelType")}"] = false
            ok()
        }

        route("GET", "restricted-operations/checks") { call ->
            val account = call.account()
            val currency = call.state.market.crypto(call.requireQuery("currencyCode"), call.requireQuery("blockchainNetwork"))
            val country = call.state.market.countries.firstOrNull { it.alpha3 == account.countryAlpha3 }
            ok(obj("restricted" to (country?.allowed == false || currency.code in call.state.restrictedCurrencies)))
        }
        route("POST", "frontendevents/pca") { call -> call.requireQuery("client"); ok() }
        route("POST", "v1/insights") { call -> call.json(); ok() }
    }

    private fun cryptoList(call: Call) =
        call.state.market.cryptoCurrencies.filter { call.query("type") in listOf(null, "ALL", "REGULAR") }

    private fun country(call: Call, key: (Country) -> String) =
        call.state.market.countries.firstOrNull { key(it).equals(call.param("code"), ignoreCase = true) }?.toJson()
            ?: fail(404, "INVALID_COUNTRY_CODE", "No country ${call.param("code")}")

    private fun documentUrl(call: Call, type: String, version: Int) =
        "http://${call.header("Host") ?: "127.0.0.1"}/documents/$type/$version"

    private fun agreementJson(call: Call, type: String): com.google.gson.JsonObject {
        val version = AGREEMENTS[type] ?: fail(404, "USER_TERMS_OF_USE_NOT_FOUND", "No agreement $type")
        return obj(
            "agreementType" to type, "currentVersion" to version, "url" to documentUrl(call, type, version),
            "semanticVersion" to "$version.0", "policyHeader" to type.lowercase().replace('_', ' '),
            "policyHeaderWithArticle" to "the " + type.lowercase().replace('_', ' '),
            "content" to "${type.replace('_', ' ')}, version $version.",
            "createdAt" to Instant.EPOCH, "isNew" to false, "required" to (type in REQUIRED),
        )
    }

    /** The current version of each agreement. */
    private val AGREEMENTS = mapOf(
        "PRIVACY_POLICY_GENERAL" to 1, "TERMS_OF_USE_GENERAL" to 1, "TERMS_OF_USE_STAKING" to 1, "TERMS_OF_USE_CHALLENGE" to 1,
        "CUSTODY_TERMS_AND_CONDITIONS" to 1, "BEST_EXECUTION_POLICY" to 1, "AUTO_BUY_POLICY" to 1,
        "REFERRALS_TERMS_AND_CONDITIONS" to 1, "TERMS_OF_USE_FIAT" to 1,
    )
    /** The fiat terms have calls of their own and are no agreement type of the lists. */
    private const val FIAT_TERMS = "TERMS_OF_USE_FIAT"
    private val REQUIRED = setOf("PRIVACY_POLICY_GENERAL", "TERMS_OF_USE_GENERAL")
    /** The agreement each version field of an acceptance names. */
    val ACCEPT_FIELDS = mapOf(
        "termsOfUseVersion" to "TERMS_OF_USE_GENERAL", "privacyPolicyVersion" to "PRIVACY_POLICY_GENERAL",
        "custodyTermsAndConditionsVersion" to "CUSTODY_TERMS_AND_CONDITIONS", "bestExecutionPolicyVersion" to "BEST_EXECUTION_POLICY",
        "autoBuyPolicyVersion" to "AUTO_BUY_POLICY", "referralsTermsAndConditionsVersion" to "REFERRALS_TERMS_AND_CONDITIONS",
    )
}

package app.core2

import android.util.Base64
import app.core.ConversationKitResult
import app.core.FailureResult
import app.core.SuccessResult
import claims.ConversationInfo
import org.json.JSONObject

/**
 * A class the optimiser merged from several, built by kind: kind 22 reads the claims of a user's
 * JWT (its payload, the second dot-separated part), the only part written yet. Its other callers
 * (GlideRegistryUtils' content-resolver loader, the conversation repository) add theirs as they
 * come in.
 */
class JwtDecoder(val kind: Int) {
    fun decode(jwt: String): ConversationKitResult<ConversationInfo> = try {
        val payload = jwt.split('.').getOrNull(1) ?: throw IllegalArgumentException("Not a JWT")
        val claims = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
        val externalId = claims.optString("external_id").ifEmpty { throw IllegalArgumentException("The JWT has no external_id") }
        SuccessResult(ConversationInfo(externalId, if (claims.has("exp")) claims.getLong("exp") else null))
    } catch (e: Exception) {
        FailureResult(e)
    }
}

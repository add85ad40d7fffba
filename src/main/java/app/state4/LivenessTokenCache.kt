/*
 * Keeps one liveness token with an absolute expiry time. setTokenData turns a TTL in seconds into
 * that time, and getTokenData turns it back into the seconds left. Both methods clear the fields
 * once the token is missing or has run out.
 */
package app.state4

import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData

class LivenessTokenCache {
    var token = ""
    var tokenExpiresAt: Long = 0L

    fun clear() {
        token = ""
        tokenExpiresAt = 0L
    }

    fun getTokenData(): LivenessCheckTokenData? {
        val now = System.currentTimeMillis()
        if (token.isEmpty() || tokenExpiresAt <= now) {
            clear()
            return null
        }
        // Integer division rounds down, so 2500 ms left gives a TTL of 2.
        val remainingSeconds = ((tokenExpiresAt - now) / 1000L).toInt()
        return LivenessCheckTokenData(token = token, tokenTtl = remainingSeconds)
    }

    fun setTokenData(tokenData: LivenessCheckTokenData) {
        val newToken = tokenData.token
        val ttl = tokenData.tokenTtl
        // A null, empty or non-positive input wipes any earlier token instead of keeping it.
        if (newToken.isNullOrEmpty() || ttl == null || ttl <= 0) {
            clear()
            return
        }
        token = newToken
        tokenExpiresAt = System.currentTimeMillis() + ttl * 1000L
    }
}

/*
 * Holds four integer retry settings together with a time unit fixed at seconds, and gives value
 * equality over all five.
 */
package app.conversation.model

import java.util.concurrent.TimeUnit

public class RestRetryPolicy public constructor(
    public val regular: Int,
    public val aggressive: Int,
    public val backoffMultiplier: Int,
    public val maxRetries: Int
) {
    /**
     * Not a constructor parameter, so every instance carries SECONDS; it still takes part in
     * equals, hashCode and toString.
     */
    public val timeUnit: TimeUnit = TimeUnit.SECONDS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestRetryPolicy) return false
        if (regular != other.regular) return false
        if (aggressive != other.aggressive) return false
        if (timeUnit != other.timeUnit) return false
        if (backoffMultiplier != other.backoffMultiplier) return false
        if (maxRetries != other.maxRetries) return false
        return true
    }

    /**
     * Uses the same 31-multiplier fold in the field order of equals, so equal policies share a
     * hash.
     */
    override fun hashCode(): Int {
        var result = regular.hashCode()
        result = 31 * result + aggressive.hashCode()
        result = 31 * result + timeUnit.hashCode()
        result = 31 * result + backoffMultiplier.hashCode()
        result = 31 * result + maxRetries.hashCode()
        return result
    }

    override fun toString(): String =
        "RestRetryPolicy(regular=$regular, aggressive=$aggressive, timeUnit=$timeUnit, backoffMultiplier=$backoffMultiplier, maxRetries=$maxRetries)"
}

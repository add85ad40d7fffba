/*
 * Holds a result's global and subscription timestamps as plain strings that are compared by value.
 */
package com.zalmeza.android.fpjs_pro

/**
 * Timestamps of a result.
 *
 * @property timestampGlobal Global timestamp.
 * @property subscription Timestamp of the subscription.
 */
class Timestamp(val timestampGlobal: String, val subscription: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Timestamp) return false

        // The strings are compared exactly and never parsed, so two spellings of the same instant
        // count as unequal.
        if (timestampGlobal != other.timestampGlobal) return false
        if (subscription != other.subscription) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal objects get equal hash codes.
        var result = timestampGlobal.hashCode()
        result = 31 * result + subscription.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels the first field "global" rather than by its property name.
        return "Timestamp(global=$timestampGlobal, subscription=$subscription)"
    }
}

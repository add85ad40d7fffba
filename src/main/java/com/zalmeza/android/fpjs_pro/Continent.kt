package com.zalmeza.android.fpjs_pro

/**
 * Information about the continent.
 *
 * @property code The continent code.
 * @property name The name of the continent.
 */
class Continent(
    val code: String,
    val name: String
) {
    /**
     * Both code and name must match, so entries that share a code but are spelled differently are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Continent) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Combines the same two fields in the same order as equals.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Continent(code=$code, name=$name)"
    }
}

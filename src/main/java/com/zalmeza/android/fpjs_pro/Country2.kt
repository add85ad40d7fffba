package com.zalmeza.android.fpjs_pro

/**
 * Information about the country.
 *
 * @property code The country code.
 * @property name The name of the country.
 */
class Country2(val code: String, val name: String) {
    /**
     * Equal only when both code and name match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country2) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    /**
     * Prints the label Country rather than the class name, so logs show Country(...).
     */
    override fun toString(): String {
        return "Country(code=$code, name=$name)"
    }
}

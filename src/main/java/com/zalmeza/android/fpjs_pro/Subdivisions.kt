package com.zalmeza.android.fpjs_pro

/**
 * Information about a subdivision.
 *
 * @property isoCode The ISO code of the subdivision.
 * @property name The name of the subdivision.
 */
class Subdivisions(val isoCode: String, val name: String) {
    /**
     * Equality needs both isoCode and name, and hashCode mixes the same fields, so instances work
     * as set or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subdivisions) return false

        if (isoCode != other.isoCode) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isoCode.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Subdivisions(isoCode=$isoCode, name=$name)"
    }
}

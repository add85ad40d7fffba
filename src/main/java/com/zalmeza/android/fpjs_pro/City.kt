package com.zalmeza.android.fpjs_pro

/**
 * Information about the city.
 *
 * @property name The name of the city.
 */
class City(val name: String) {
    /**
     * Cities compare by name only, and hashCode uses that same field to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is City) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "City(name=$name)"
    }
}

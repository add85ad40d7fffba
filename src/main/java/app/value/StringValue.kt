/*
 * Wraps a string as a ValueSource whose equality and hash depend only on the text, so two
 * StringValue("a") are equal.
 */
package app.value

class StringValue(val value: String) : ValueSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Value(value=$value)"
    }

}

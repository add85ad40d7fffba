/*
 * Pairs a value with its index, so equal values at different positions make distinct keys. equals
 * and hashCode both use the two fields.
 */
package decompose.core

internal class ItemKey(
    val index: Int,
    val value: Any,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKey) return false

        if (value != other.value) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + index
        return result
    }

    override fun toString(): String = "ItemKey(value=$value, index=$index)"
}
